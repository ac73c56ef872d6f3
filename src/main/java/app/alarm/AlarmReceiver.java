/*
 * Receives the scheduled alarm broadcast and starts the next round, through JobAlarmService on
 * Lollipop and later and through AlarmService before that.
 */
package app.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobAlarmService.trigger();
        }else{
            AlarmService.trigger();
        }
    }
}
