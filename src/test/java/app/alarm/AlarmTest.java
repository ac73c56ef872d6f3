/*
 * Robolectric tests of the ticket alarm path. Rows are written straight into the ticket table and
 * the alarm services are created. The resulting SyncService start is captured and replayed to
 * check the notification. The tests check which ticket is dispatched, that its state becomes
 * "dispatched", and the fallback alarm when nothing is pending.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import database.AppDatabaseHelper;
import sync.SyncService;
import ticket.TicketItem;
import time.Clock;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Leaves state null, which the store counts as pending. Returns the new row id, which the
     * tests compare with the TicketItem id.
     */
    private long insertTicket(long timestamp, String route) {
        ContentValues values = new ContentValues();
        values.put("route", route);
        values.put("dateMove", "1405/09/20");
        values.put("timeMove", "08:30");
        values.put("timeStamps", String.valueOf(timestamp));
        return new AppDatabaseHelper(app).getWritableDatabase().insert("ticket", null, values);
    }

    /**
     * Expects the row to exist: moveToFirst isn't checked, so a missing row makes getString throw.
     * A ticket that was never dispatched reads as null.
     */
    private String stateOf(long id) {
        SQLiteDatabase db = new AppDatabaseHelper(app).getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT state FROM ticket WHERE ID = ?", new String[]{String.valueOf(id)})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /**
     * The earliest alarm recorded by Robolectric's shadow AlarmManager.
     */
    private ShadowAlarmManager.ScheduledAlarm nextAlarm() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void dueTicketIsNotifiedAndMarked() {
        // One ticket is a minute past and one an hour ahead, so only the first has timeStamps at
        // or before now.
        long due = insertTicket(Clock.now() - 60, "Tehran - Qom");
        long later = insertTicket(Clock.now() + 3600, "Qom - Kashan");

        // Creating the service alone is expected to dispatch the due tickets.
        JobAlarmService job = Robolectric.buildService(JobAlarmService.class).create().get();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), started.getComponent().getClassName());
        assertEquals(due, ((TicketItem) started.getSerializableExtra(SyncService.EXTRA_ITEM)).getId());
        // A second start would mean the later ticket was dispatched too.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("dispatched", stateOf(due));
        assertNull(stateOf(later));

        // Replays the captured intent into SyncService with start id 1, so its notification can be
        // read.
        Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by the ticket id narrowed to int, the same id SyncService posts it under.
        Notification notification = shadowOf(manager).getNotification((int) due);
        assertEquals("Tehran - Qom", shadowOf(notification).getContentTitle().toString());
        assertEquals("1405/09/20 08:30", shadowOf(notification).getContentText().toString());
        assertFalse(job.onStartJob(null));
    }

    @Test
    public void theAlarmsBroadcastDispatchesATicketThatHasComeDue() throws Exception {
        long later = insertTicket(Clock.now() + 600, "Qom - Kashan");
        Robolectric.buildService(JobAlarmService.class).create();
        assertNull(shadowOf(app).getNextStartedService());

        // Moves the ticket's time one second into the past in place, so it is due when the alarm
        // fires, without waiting ten minutes.
        ContentValues due = new ContentValues();
        due.put("timeStamps", String.valueOf(Clock.now() - 1));
        new AppDatabaseHelper(app).getWritableDatabase().update("ticket", due, "ID = ?", new String[]{String.valueOf(later)});
        // Sending the alarm's PendingIntent fires it by hand; idling the main looper then delivers
        // the resulting broadcast.
        nextAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(later, ((TicketItem) started.getSerializableExtra(SyncService.EXTRA_ITEM)).getId());
        assertEquals("dispatched", stateOf(later));
        Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Qom - Kashan", shadowOf(shadowOf(manager).getNotification((int) later)).getContentTitle().toString());
    }

    @Test
    public void noPendingTicketSetsTheHalfHourAlarm() {
        // Robolectric's clock doesn't move during create, so the trigger time can be compared
        // exactly.
        long before = SystemClock.elapsedRealtime();
        Robolectric.buildService(AlarmService.class).create();

        assertNull(shadowOf(app).getNextStartedService());
        ShadowAlarmManager.ScheduledAlarm alarm = nextAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // Thirty minutes is 30 × 60 × 1000 = 1,800,000 ms after the captured time.
        assertEquals(before + 30 * 60 * 1000, alarm.getTriggerAtMs());
    }
}
