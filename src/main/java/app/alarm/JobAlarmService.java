/*
 * Runs one polling round, and AlarmReceiver uses it from Lollipop on. Each round, whether started
 * by trigger, onCreate or onStartJob, sends every stored ticket to SyncService and marks it
 * dispatched. It then sets a one-shot AlarmManager wakeup for AlarmReceiver. The static instance,
 * store and prefs are shared by all calls, so the service must already be created when trigger
 * runs.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.talrilor.ticket.packages.contorller.AppController;

import sync.SyncService;
import ticket.TicketItem;
import ticket.TicketStore;
import app.prefs.PrefsHelper;
import time.Clock;

import java.util.ArrayList;

/**
 * <h2>A service class that runs specific code every some time.</h2>
 */
public class JobAlarmService extends JobService {



    /**
     * Set in onCreate and used as the Context for prefs, intents and system services.
     */
    public static JobAlarmService instance;

    /**
     * Synchronized on the class, so overlapping triggers rebuild the store and reschedule one at a
     * time.
     */
    private static synchronized void init(Context context) {
        store = new TicketStore(context);
        scheduleAlarm();
    }

    private static PrefsHelper prefs = new PrefsHelper();
    private static TicketStore store;
    /**
     * Returns NextTimeStamp minus now, unless the ticket timestamp is longer than five characters
     * and earlier than NextTimeStamp; then it returns that timestamp minus now. The result is 0 if
     * nothing parses.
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
            // When timestamp is "0", the next line replaces this value with a 30-minute wait.
            long interval = remainingSeconds(timestamp) + 3;
            if (timestamp.equalsIgnoreCase("0"))
                interval = 30 * 60;
            // Out-of-range values become 1801 seconds; a target 10 seconds in the past gives -7
            // and then 1801.
            if (interval >= 0 && interval <= 30 * 60 ) {
            }else {
                interval = 30 * 60 +1 ;
            }


            PendingIntent pendingIntent;
            // Request code 0 and the same receiver intent make this match the PendingIntent of
            // earlier rounds, which the cancel below then clears.
            pendingIntent=PendingIntent.getBroadcast(AppController.getInstance(), 0, new Intent(instance, AlarmReceiver.class), 0);
            AlarmManager alarmManager = (AlarmManager)instance.getSystemService(Context.ALARM_SERVICE);

            try {
                alarmManager.cancel(pendingIntent);
            }
            catch (Exception e) {
            }
            // The elapsed-realtime wakeup alarm fires interval seconds from now, even while the
            // device sleeps.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (interval * 1000), pendingIntent);

        }
        catch (Exception e) {

        }
    }
    public static void trigger(){
        try {

            init(instance);
        }
        catch (Exception e){

        }
    }
    @Override
    public void onCreate() {
        instance = this;
        try {


            store = new TicketStore(instance);

            scheduleAlarm();

        } catch (Exception e) {
        }

    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        trigger();
        // The round is done by the time trigger returns, so false tells the scheduler the job is
        // finished.
        return false;
    }

    /**
     * Returning false means a stopped job is not rescheduled by the scheduler.
     */
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

    /**
     * Marking comes after startService in the same try, so an item whose start throws is not
     * marked.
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
}
