/*
 * Checks the start-up of the App that the manifest names. Koin must be running, with
 * BillingController as a single shared instance and AdsSettingsViewModel resolvable. The shared
 * Gson must store weekday flags as a compact string and URIs as text, and both must round-trip.
 * Events and screen views sent through HandsFactory and the analytics service must land, in order,
 * in the FirebaseAnalytics event list.
 */
package com.nordevo.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import app.billing.BillingController;
import app.wiring.AdsSettingsViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import days.DaysOfWeekAlarmData;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.AppServices;
import util.HandsFactory;

/** The app's start and its analytics, through the App that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsKoinWithTheAdsDefinitions() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        org.koin.core.Koin koin = GlobalContext.INSTANCE.get();
        BillingController billing = koin.get(Reflection.getOrCreateKotlinClass(BillingController.class), null, null);
        // A second lookup that returns the same object shows that BillingController is held as a
        // single instance.
        assertSame(billing, koin.get(Reflection.getOrCreateKotlinClass(BillingController.class), null, null));
        assertNotNull(koin.get(Reflection.getOrCreateKotlinClass(AdsSettingsViewModel.class), null, null));
    }

    @Test
    public void gsonStoresDaysAsFlagsAndUrisAsText() {
        Gson gson = (Gson) App.gson.getValue();
        DaysOfWeekAlarmData days = new DaysOfWeekAlarmData();
        // With Tuesday through Saturday false, the expected text has seven flags with t only at
        // both ends, so the two days left untouched must read true.
        days.tuesday = days.wednesday = days.thursday = days.friday = days.saturday = false;
        assertEquals("\"tffffft\"", gson.toJson(days));
        DaysOfWeekAlarmData read = gson.fromJson("\"tffffft\"", DaysOfWeekAlarmData.class);
        // Reading the string back must give an equal object, so the encoding loses nothing.
        assertEquals(days, read);

        Uri uri = Uri.parse("content://media/internal/audio/media/7?title=Morning");
        String json = gson.toJson(uri);
        // Only the prefix is checked, and the round trip must restore the query as well.
        assertTrue(json.startsWith("\"content://media/internal/audio/media/7"));
        assertEquals(uri, gson.fromJson(json, Uri.class));
    }

    @Test
    public void eventsAndScreensReachAnalytics() {
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(App.instance).events;
        // Indices are taken from the size before logging, so events logged earlier in the run do
        // not matter.
        int before = events.size();
        HandsFactory.logEvent(AppServices.analytics(), "Stopwatch", "Lap");
        AppServices.analytics().logEvent("Alarm_Edit", "Save_Alarm_Day", "Monday");
        HandsFactory.logScreen(AppServices.analytics(), "StopwatchFragment");
        assertEquals(before + 3, events.size());
        assertEquals("Stopwatch", events.get(before).first);
        assertEquals("Lap", events.get(before).second.getString("action"));
        // The three-argument logEvent stores its last value under "label".
        assertEquals("Monday", events.get(before + 1).second.getString("label"));
        // logScreen records a standard SCREEN_VIEW event, with the name under SCREEN_NAME.
        assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW, events.get(before + 2).first);
        assertEquals("StopwatchFragment", events.get(before + 2).second.getString(FirebaseAnalytics.Param.SCREEN_NAME));
    }
}
