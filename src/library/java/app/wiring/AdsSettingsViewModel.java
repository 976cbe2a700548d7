/*
 * Sets up a view model that combines an ads-ready flag with a stream mapped from the data source,
 * then takes part in a shared, start-once ads initialisation. The flag starts false and is set
 * true here only when initialisation has already finished; while it is still running, the holder
 * is just queued on the shared settings object. Only the caller that claims the start registers
 * callbacks and chooses the thread the work runs on, all while holding lock e.
 */
package app.wiring;

import analytics.service.LapList;

import I4.p_2;
import I4.r_2;
import I4.s_2;

import Z1.g0_2;
import Z1.h0_2;
import Z1.i0_2;

import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.X_2;

import b0.E;

import q1.AdsDataSource;

import u2.P_2;
import u2.l_2;

/**
 * Library internals (not built): kotlinx.coroutines' combine and distinctUntilChanged and the Google
 * Mobile Ads SDK's initialisation as the shrinker inlined them into AdsSettingsViewModel's
 * constructor. The app calls FlowKt.combine, FlowKt.distinctUntilChanged and MobileAds.initialize.
 */
final class AdsSettingsViewModel extends X_2 {
    public final LapList combinedState;
    /**
     * Starts false and is the first input given to combinedState; this constructor sets it true
     * only in the already-done case.
     */
    public final r_2 adsInitialized;

    AdsSettingsViewModel(AdsDataSource source, Context contexts, ViewModelHolder holder) {
        this.adsInitialized = s_2.a(Boolean.FALSE);
        E stateHolder = source.stateHolder;
        stateHolder.P();
        r_2 stateFlow = (r_2) stateHolder.s;
        b4.e_2 mappedFlow = new b4.e_2(15, stateFlow);
        Object mapped = mappedFlow;
        // Wraps the mapped flow in I4.d unless it already is a p_2.
        Object flow = !(mapped instanceof p_2) ? new I4.d(mappedFlow) : mapped;
        this.combinedState = new LapList(this.adsInitialized, flow, new FlagCombiner(3, null), 8);
        i0_2 adsSettings = i0_2.e();
        // Under lock a: c set means initialization is in progress, so only queue; d set means
        // done, so mark ready now. Otherwise this caller claims the start by setting c.
        synchronized (adsSettings.a) {
            if (adsSettings.c) {
                adsSettings.b.add(holder);
                return;
            }
            if (adsSettings.d) {
                adsSettings.d();
                this.adsInitialized.d(Boolean.TRUE);
                return;
            }
            adsSettings.c = true;
            adsSettings.b.add(holder);
        }
        // Only the first caller gets here; the early returns above skip this block.
        synchronized (adsSettings.e) {
            // A RemoteException here is only logged; the constructor still goes on to the thread
            // choice below.
            try {
                adsSettings.c(contexts);
                adsSettings.f.c0(new h0_2(adsSettings));
                adsSettings.f.Q(new P_2());
                adsSettings.g.getClass();
                adsSettings.g.getClass();
            } catch (RemoteException e) {
                c2.e_2.h("MobileAdsSettingManager initialization failed", e);
            }
            // Runs before the checks below, which read u2.i_2.p.
            u2.i_2.a(contexts);
            // Flag p with l_2.a runs on executor a; flag p with l_2.b runs on executor b;
            // otherwise initialization runs on the calling thread.
            if (!((Boolean) l_2.a.n()).booleanValue() || !((Boolean) Z1.m_2.d.c.a(u2.i_2.p)).booleanValue()) {
                if (((Boolean) l_2.b.n()).booleanValue() && ((Boolean) Z1.m_2.d.c.a(u2.i_2.p)).booleanValue()) {
                    c2.b_2.b.execute(new g0_2(adsSettings, contexts, 1));
                    return;
                } else {
                    c2.e_2.d("Initializing on calling thread");
                    // Runs inside the e lock, so the constructor returns only after b(contexts)
                    // returns.
                    adsSettings.b(contexts);
                    return;
                }
            }
            c2.e_2.d("Initializing on bg thread");
            // Returns as soon as the work is queued; no branch that starts initialisation sets
            // adsInitialized.
            c2.b_2.a.execute(new g0_2(adsSettings, contexts, 0));
        }
    }
}
