/*
 * Runs one polling round, and AlarmReceiver uses it before Lollipop. Each round hands every stored
 * ticket to SyncService, works out how long to wait until the next stored timestamp, and sets a
 * one-shot wakeup alarm for AlarmReceiver, which calls trigger to start the next round. All state
 * is static and shared through instance and store, so onCreate must have run before trigger is
 * called.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.talrilor.ticket.packages.contorller.AppController;

import sync.SyncService;
import ticket.TicketItem;
import ticket.TicketStore;
import app.prefs.PrefsHelper;
import time.Clock;

import java.util.ArrayList;

public class AlarmService extends Service {

    private static synchronized void init(Context context) {
        store = new TicketStore(context);
        scheduleAlarm();
    }

    private static PrefsHelper prefs = new PrefsHelper();

    private static TicketStore store;

    /**
     * Uses the ticket timestamp when it is longer than five characters and earlier than the stored
     * NextTimeStamp, and otherwise uses NextTimeStamp; either one has Clock.now subtracted. The
     * result stays 0 when nothing parses, and scheduleAlarm treats it as seconds.
     */
    private static long remainingSeconds(String timestamp) {
        long remaining = 0;
        try{
            if(timestamp.length() > 5 &&  Long.parseLong(prefs.getStoredString(instance, "NextTimeStamp")) >Long.parseLong(timestamp)){
                return Long.parseLong(timestamp) - Clock.now();
            }
        }catch (Exception e){}

        try {
            remaining=Long.parseLong(prefs.getStoredString(instance, "NextTimeStamp"))-Clock.now();
        }catch (Exception e){}
        return remaining;
    }

    public static void scheduleAlarm() {
        try {
            /**
             * Calling Extra tickets Functions
             * */
            ArrayList<TicketItem> listTickets = store.getTickets();
            for (int i = 0; i < listTickets.size(); i++)
                dispatch(listTickets.get(i));
            String timestamp = store.getTimestamp();
            // The 3 extra seconds place the wakeup just after the target, so 100 seconds remaining
            // gives 103.
            long interval = remainingSeconds(timestamp) + 3;
            if (timestamp.equalsIgnoreCase("0"))
                interval = 30 * 60;
            // Only 0 to 1800 seconds is kept; a past target giving -7, or a far one giving 5000,
            // becomes 1801.
            if (interval >= 0 && interval <= 30 * 60 ) {
            }else {
                interval = 30 * 60 +1 ;
            }


            PendingIntent pendingIntent;
            pendingIntent=PendingIntent.getBroadcast(AppController.getInstance(), 0, new Intent(instance, AlarmReceiver.class), 0);
            AlarmManager alarmManager = (AlarmManager)instance.getSystemService(Context.ALARM_SERVICE);

            try {
                // Clears any alarm already set with this same PendingIntent, so only one wakeup
                // stays pending.
                alarmManager.cancel(pendingIntent);
            }
            catch (Exception e) {
            }
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (interval * 1000), pendingIntent);

        }
        catch (Exception e) {

        }
    }
    public static AlarmService instance;
    public static void trigger() {
        try {

            init(instance);
        }
        catch (Exception e){

        }
    }
    /**
     * markDispatched runs only after startService returns, so an item whose start throws stays
     * unmarked.
     */
    private static void dispatch(TicketItem item) {
        try {
            Intent intent=new Intent(instance,SyncService.class);
            intent.putExtra(SyncService.EXTRA_ITEM,item);
            instance.startService(intent);

            store.markDispatched(item.getId());
        }catch (Exception e){

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Set first, since scheduleAlarm and dispatch use instance as their Context.
        instance = this;
        try {


            store = new TicketStore(this);

            scheduleAlarm();

        } catch (Exception e) {
        }

    }

    /**
     * START_STICKY asks the system to recreate the service after a kill, and the new onCreate
     * reschedules.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return START_STICKY;
    }
}
