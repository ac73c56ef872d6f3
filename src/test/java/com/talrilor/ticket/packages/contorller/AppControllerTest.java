/*
 * Checks the Application that Robolectric creates. It must be AppController and be returned by
 * getInstance, and its start-up must load three fonts and an icon typeface. Start-up must also
 * schedule JobScheduler job 1020 on JobAlarmService.
 */
package com.talrilor.ticket.packages.contorller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.alarm.JobAlarmService;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void startLoadsFontsAndSchedulesTheSyncJob() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        assertSame(app, AppController.getInstance());

        assertEquals(3, app.getFontCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(app.getFont(i));
        }
        assertNotNull(app.getIconTypeface());

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Taking get(0) relies on the sync job being first in the pending list.
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(1020, job.getId());
        assertEquals(JobAlarmService.class.getName(), job.getService().getClassName());
    }
}
