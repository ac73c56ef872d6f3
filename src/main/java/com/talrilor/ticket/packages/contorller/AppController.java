/*
 * Application class that holds process-wide objects: a lazily built Volley RequestQueue, the
 * loaded fonts, an icon typeface and a Handler created in onCreate. onCreate installs a default
 * uncaught-exception handler that prints the trace and exits, stores this object in instance,
 * loads fonts and schedules a sync job. instance must be set before loadFonts, getIconTypeface and
 * scheduleSyncJob run, since each one reads assets or builds components through it.
 */
package com.talrilor.ticket.packages.contorller;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;

import app.alarm.AlarmService;
import app.alarm.JobAlarmService;

import java.io.File;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    private RequestQueue requestQueue;
    /**
     * Read only when the queue is first built, so changing it later has no effect on an existing
     * queue.
     */
    public static boolean useDiskCache = true;

    public Handler mainHandler;
    public Typeface[] fontFaces = null;
    public Typeface iconTypeface = null;

    private static volatile AppController instance = null;

    /**
     * After onCreate this returns the running application object stored there.
     */
    public static synchronized AppController getInstance() {
        if (instance == null) {
            instance = new AppController();
        }
        return instance;
    }

    /**
     * Every request carries TAG, so RequestQueue.cancelAll(TAG) can cancel all of them together;
     * the queue is created on first use.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        // tag every request with the application tag
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public File getImageDirectory() {
        // The external cache is preferred, and the internal cache directory is used when
        // getExternalCacheDir returns null. The images subfolder is created on demand.
        File cacheDir = getExternalCacheDir();
        if (cacheDir == null)
            cacheDir = getCacheDir();
        File path = new File(cacheDir, "images");
        if (!path.exists())
            path.mkdirs();
        return path;
    }

    public Typeface getIconTypeface() {
        if (iconTypeface == null) {
            iconTypeface = Typeface.createFromAsset(instance.getAssets(), "fonts/" + "fontawesome_regular.ttf");
        }
        return iconTypeface;
    }

    public int getFontCount() {
        if (fontFaces == null)
            return 0;
        return fontFaces.length;
    }

    /**
     * There is no bounds check: valid indices are 0 to 2 after loadFonts, and getFontCount returns
     * 0 before it runs.
     */
    public Typeface getFont(int index) {
        return fontFaces[index];
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            if (useDiskCache) {
                try {
                    HttpStack stack = new HurlStack();
                    BasicNetwork network = new BasicNetwork(stack);
                    // 25 * 1024 * 1024 = 26,214,400 bytes of disk cache in the images directory.
                    int maxCacheSize = 25 * 1024 * 1024;
                    DiskBasedCache diskBasedCache = new DiskBasedCache(getImageDirectory(), maxCacheSize);
                    requestQueue = new RequestQueue(diskBasedCache, network);
                    // This queue is built by hand and must be started here, while
                    // Volley.newRequestQueue below starts its own.
                    requestQueue.start();
                    return requestQueue;
                } catch (Exception e) {
                }
            }

            // fall back to the default queue when the disk cache is off or failed
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    /**
     * Prints the trace and ends the process with status 1 instead of passing the throwable on.
     */
    public void handleUncaughtException(Thread thread, Throwable e) {
        try {
            e.printStackTrace();
        } catch (Exception ex) {
        }
        java.lang.System.exit(1);
    }

    public void loadFonts() {
        try {
            fontFaces = new Typeface[3];
            // If one asset fails to load, the array keeps length 3 and the later slots stay null.
            fontFaces[0] = Typeface.createFromAsset(instance.getAssets(), "fonts/" + "iran_sans_medium.ttf");
             fontFaces[1] = Typeface.createFromAsset(instance.getAssets(), "fonts/" + "iran_sans_bold.ttf");
             fontFaces[2] = Typeface.createFromAsset(instance.getAssets(), "fonts/" + "iran_sans_black.ttf");
        } catch (Exception e) {
        }
    }

    public void scheduleSyncJob() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ComponentName serviceName = new ComponentName(instance, JobAlarmService.class);
                // Job id 1020 runs after at least 100 ms and no later than 300000 ms, which is
                // five minutes; scheduling again with the same id replaces the pending job. Below
                // Lollipop, AlarmService is started directly instead.
                JobInfo.Builder builder = new JobInfo.Builder(1020, serviceName)
                        .setMinimumLatency(100)
                        .setOverrideDeadline(300000L);
                JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.schedule(builder.build());
            } else {
                startService(new Intent(instance, AlarmService.class));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handleUncaughtException(t, e);
            }
        });

        String packageName = getApplicationContext().getPackageName();

        // Set before loadFonts and scheduleSyncJob, which reach assets and components through
        // instance.
        instance = this;
        mainHandler = new Handler();
        loadFonts();

        scheduleSyncJob();
    }
}
