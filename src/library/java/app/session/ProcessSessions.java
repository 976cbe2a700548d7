/*
 * Lists the app's own running processes. It asks the ActivityManager for running processes, keeps
 * only those whose uid equals the app's uid, and maps each to a ProcessInfo carrying pid,
 * importance, process name and a flag set when that name equals the application's processName. It
 * also holds a shared PreferenceKey named session_id.
 */
package app.session;

import android.app.ActivityManager;
import android.content.Context;

import app.datastore.PreferenceKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import v4.Intrinsics;

public abstract class ProcessSessions {
    public static final PreferenceKey sessionKey = new PreferenceKey("session_id");

    /** Lists the running processes that share this app's uid, flagging the app's main process. */
    public static ArrayList runningProcesses(Context context) {
        Intrinsics.e(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager;
        // If the service is missing or is not an ActivityManager, the manager stays null and no
        // process list is requested.
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager)systemService;
        } else {
            activityManager = null;
        }
        List runningList;
        if (activityManager == null) {
            runningList = null;
        } else {
            runningList = activityManager.getRunningAppProcesses();
        }
        // A missing manager or a null list is replaced by k4.p_2.q, so the filtering below runs
        // without further null checks.
        if (runningList == null) {
            runningList = k4.p_2.q;
        }
        final List allProcesses = k4.h.F((Iterable)runningList);
        final ArrayList ownProcesses = new ArrayList();
        final Iterator iterator = allProcesses.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            // Processes whose uid differs from this app's uid belong to other apps and are
            // dropped.
            if (((ActivityManager.RunningAppProcessInfo)next).uid == uid) {
                ownProcesses.add(next);
            }
        }
        final ArrayList list = new ArrayList(k4.j_2.D((Iterable)ownProcesses));
        for (ActivityManager.RunningAppProcessInfo element : (ArrayList<ActivityManager.RunningAppProcessInfo>) ownProcesses) {
            String processName2 = element.processName;
            Intrinsics.d((Object)processName2, "runningAppProcessInfo.processName");
            // The last flag is true only for the entry whose process name equals the application's
            // processName; other processes running under the same uid get false.
            list.add(new ProcessInfo(element.pid, element.importance, processName2, Intrinsics.a((Object)element.processName, (Object)processName)));
        }
        return list;
    }
}
