/*
 * Creates the app-wide singletons, choosing what to build by factoryId. Ids 0 to 7 each build one
 * object, and every other id builds the analytics logger. Most branches take the application
 * Context from AppServices.l(). The timer-preset and alarm stores also receive the Gson held in
 * App.gson.
 */
package app.wiring;

import services.AppServices;
import services.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import analytics.AnalyticsLogger;

import alarm.AlarmRepository;
import alarm.DaysJsonAdapter;

import android.content.Context;
import android.net.Uri;

import app.alert.UriJsonAdapter;
import app.timer.TimerPresetStore;

import com.nordevo.stopwatch.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import days.DaysOfWeekAlarmData;

import state.RatePrompt;
import theme.ThemeManager;

import data.StopwatchDependencies;

import settings.StopwatchManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SingletonFactory implements Function0 {
    public final int factoryId;

    public SingletonFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object invoke() {
        // Ids above 7, and negative ids, all fall through to the default analytics branch.
        switch (factoryId) {
            case 0: {
                GsonBuilder builder = new GsonBuilder();

                UriJsonAdapter uriAdapter = new UriJsonAdapter();
                // A hierarchy adapter also matches subclasses. This matters because runtime Uri
                // objects are concrete subclasses of the abstract Uri class.
                builder.registerTypeHierarchyAdapter(Uri.class, uriAdapter);

                DaysJsonAdapter daysJsonAdapter = new DaysJsonAdapter();
                // registerTypeAdapter matches DaysOfWeekAlarmData exactly, not its subclasses.
                builder.registerTypeAdapter(DaysOfWeekAlarmData.class, daysJsonAdapter);
                return builder.create();
            }
            case 1: {
                Context context = AppServices.l();
                return new AppPreferences(context);
            }
            case 2: {
                Context context = AppServices.l();
                return new RatePrompt(context);
            }
            case 3: {
                return new StopwatchDependencies();
            }
            case 4: {
                Context context = AppServices.l();
                // App.gson is read at call time, so both stores built here use whatever Gson it
                // holds. A null value fails the check below with a NullPointerException.
                Gson gson = (Gson) App.gson.getValue();
                Intrinsics.checkNotNullExpressionValue(gson, "access$getGson(...)");
                return new TimerPresetStore(context, gson);
            }
            case 5: {
                Context context = AppServices.l();
                return new StopwatchManager(context);
            }
            case 6: {
                Context context = AppServices.l();
                return new ThemeManager(context);
            }
            case 7: {
                Context context = AppServices.l();
                Gson gson = (Gson) App.gson.getValue();
                Intrinsics.checkNotNullExpressionValue(gson, "access$getGson(...)");
                return new AlarmRepository(context, gson);
            }
            default: {
                // FirebaseAnalytics.getInstance returns the library's shared analytics instance
                // for the given Context, and the logger wraps it.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppServices.l());
                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                return new AnalyticsLogger(firebaseAnalytics);
            }
        }
    }
}
