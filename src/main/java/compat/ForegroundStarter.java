/*
 * Wraps ServiceCompat.startForeground with a fixed type per service kind; the service calls it
 * while starting.
 */
package compat;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

import androidx.core.app.ServiceCompat;

/**
 * Enters the foreground with the service type the manifest declares (required from API 34).
 */
public final class ForegroundStarter {
    private ForegroundStarter() {
    }

    public static void startTimerForeground(Service service, int id, Notification notification) {
        // The timer uses the data-sync type, which must also be declared for that service.
        ServiceCompat.startForeground(service, id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    public static void startAlarmForeground(Service service, int id, Notification notification) {
        // The ringing alarm uses the media-playback type.
        ServiceCompat.startForeground(service, id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }
}
