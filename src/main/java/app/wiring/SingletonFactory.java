package app.wiring;

import J.AppServices;

import Z3.Gson;
import Z3.JsonElement;
import Z3.q_2;
import Z3.t_2;

import a1.AnalyticsLogger;

import alarm.AlarmRepository;
import alarm.DaysJsonAdapter;

import android.content.Context;
import android.net.Uri;

import app.alert.UriJsonAdapter;
import app.timer.TimerPresetStore;

import c4.x_2;

import com.nordevo.stopwatch.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import e1.DaysOfWeekAlarmData;

import l1.ContextManager;
import l1.ContextService;
import l1.ContextStore;

import p1.StopwatchDependencies;

import u1.StopwatchManager;

import v4.Intrinsics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * factoryId selects which singleton b builds; ids 0 to 7 each have a case, and any other id yields
 * the analytics logger.
 */
public final class SingletonFactory implements u4.a_2 {
    public final int factoryId;

    public SingletonFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object b() {
        switch (factoryId) {
            // Builds the shared Gson with the Uri and DaysOfWeekAlarmData adapters registered.
            case 0: {
                App app = App.instance;
                b4.h excluder = b4.h.s;
                q_2 longPolicy = q_2.DEFAULT;
                Z3.a_2 namingPolicy = Z3.a_2.IDENTITY;
                HashMap hashMap = new HashMap();
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                Z3.c_2 style = Gson.h_2;
                t_2 objectStrategy = Gson.i;
                t_2 numberStrategy = Gson.j;
                ArrayDeque arrayDeque = new ArrayDeque();

                UriJsonAdapter uriAdapter = new UriJsonAdapter();
                // Adapters for JsonElement types may not be replaced; Uri is not one, so this
                // check passes.
                if (JsonElement.class.isAssignableFrom(Uri.class)) {
                    throw new IllegalArgumentException("Cannot override built-in adapter for " + Uri.class);
                }
                // Goes into the hierarchy list, so this adapter also serves subclasses of Uri.
                arrayList2.add(new x_2(uriAdapter, null, false, Uri.class));

                DaysJsonAdapter daysJsonAdapter = new DaysJsonAdapter();
                if (JsonElement.class.isAssignableFrom(DaysOfWeekAlarmData.class)) {
                    throw new IllegalArgumentException("Cannot override built-in adapter for " + DaysOfWeekAlarmData.class);
                }
                g4.a_2 typeToken = new g4.a_2(DaysOfWeekAlarmData.class);
                // Goes into the exact-type list, so this adapter applies to DaysOfWeekAlarmData
                // itself only.
                arrayList.add(new x_2(daysJsonAdapter, typeToken, typeToken.b == typeToken.a, null));

                // Factories: type adapters reversed, then hierarchy adapters reversed
                int size = arrayList.size();
                // Capacity is both lists plus three; with one adapter in each, 1 + 1 + 3 = 5.
                int total = size + arrayList2.size() + 3;
                ArrayList list = new ArrayList(total);
                list.addAll(arrayList);
                Collections.reverse(list);
                ArrayList copy2 = new ArrayList(arrayList2);
                Collections.reverse(copy2);
                list.addAll(copy2);

                boolean supportFlag = f4.f.a;
                HashMap hashMap2 = new HashMap(hashMap);
                ArrayList arrayList3 = new ArrayList(arrayList);
                ArrayList arrayList4 = new ArrayList(arrayList2);
                ArrayList filters = new ArrayList(arrayDeque);
                return new Gson(excluder, namingPolicy, hashMap2, style, longPolicy, list, objectStrategy, numberStrategy, filters);
            }
            case 1: {
                App app = App.instance;
                Context context = AppServices.l();
                return new ContextStore(context);
            }
            case 2: {
                App app = App.instance;
                Context context = AppServices.l();
                return new ContextService(context);
            }
            case 3: {
                App app = App.instance;
                return new StopwatchDependencies();
            }
            case 4: {
                App app = App.instance;
                Context context = AppServices.l();
                // Reuses the app-wide Gson held by App instead of building a second one.
                Gson gson = (Gson) App.gson.getValue();
                Intrinsics.d(gson, "access$getGson(...)");
                return new TimerPresetStore(context, gson);
            }
            case 5: {
                App app = App.instance;
                Context context = AppServices.l();
                return new StopwatchManager(context);
            }
            case 6: {
                App app = App.instance;
                Context context = AppServices.l();
                return new ContextManager(context);
            }
            case 7: {
                App app = App.instance;
                Context context = AppServices.l();
                Gson gson = (Gson) App.gson.getValue();
                Intrinsics.d(gson, "access$getGson(...)");
                return new AlarmRepository(context, gson);
            }
            default: {
                App app = App.instance;
                // Every factoryId outside 0 to 7 ends here.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppServices.l());
                Intrinsics.d(firebaseAnalytics, "getInstance(...)");
                return new AnalyticsLogger(firebaseAnalytics);
            }
        }
    }
}
