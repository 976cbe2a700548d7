/*
 * Registers broadcast receivers and starts foreground services through one static entry point
 * each.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.core.content.ContextCompat;

public abstract class ReceiverCompat {
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String str, Handler handler, int i) {
        // With flag bit 4 set and no permission given, the receiver is guarded by a
        // package-specific permission that the app itself must hold; checkSelfPermission returns 0
        // only when it is granted, so any other result throws.
        if ((i & 4) != 0 && str == null) {
            String concat = context.getPackageName().concat(".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
            if (ContextCompat.checkSelfPermission(context, concat) != 0) {
                throw new RuntimeException("Permission " + concat + " is required by your application to receive broadcasts, please add it to your manifest");
            }
            return context.registerReceiver(broadcastReceiver, intentFilter, concat, handler);
        }
        // Otherwise only bit 1 of the flags reaches the platform call.
        return context.registerReceiver(broadcastReceiver, intentFilter, str, handler, i & 1);
    }

    public static ComponentName startForegroundCompat(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
