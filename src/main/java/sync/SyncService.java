/*
 * Each start builds at most one notification from the TicketItem in the intent. The notification
 * is titled with the ticket's route, and its text is the date and time joined by a space. The
 * service then stops that start at once, whether or not a ticket was there.
 */
package sync;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.bazargah.app.mes.R;

import ticket.TicketItem;

/**
 * Shows the ticket that the alarm hands over under EXTRA_ITEM as a notification, then stops.
 */
public class SyncService extends Service {

    public static final String EXTRA_ITEM = "ticket.item";

    private static final String CHANNEL_ID = "tickets";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without the extra, shows nothing.
        TicketItem item = intent == null ? null : (TicketItem) intent.getSerializableExtra(EXTRA_ITEM);
        if (item != null) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android O on; creating the same channel id again leaves
                // the channel in place.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        getString(R.string.string_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // The notification id is the ticket id narrowed to int, so each ticket gets its own
            // notification and a repeat replaces it.
            manager.notify((int) item.getId(), new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(item.getRoute())
                    .setContentText(item.getDateMove() + " " + item.getTimeMove())
                    .setAutoCancel(true)
                    .build());
        }
        // stopSelf(startId) stops only when no newer start has arrived. START_NOT_STICKY keeps the
        // system from restarting the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
