package app.wiring;

/**
 * Library internals (not built): the Google Mobile Ads SDK's initialisation as the shrinker
 * inlined it into AdsSettingsViewModel's constructor. The app calls MobileAds.initialize instead.
 */
final class AdsSettingsViewModel {
    AdsSettingsViewModel(Context contexts, ViewModelHolder holder) {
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
            try {
                adsSettings.c(contexts);
                adsSettings.f.c0(new h0_2(adsSettings));
                adsSettings.f.Q(new P_2());
                adsSettings.g.getClass();
                adsSettings.g.getClass();
            } catch (RemoteException e) {
                c2.e_2.h("MobileAdsSettingManager initialization failed", e);
            }
            u2.i_2.a(contexts);
            // Flag p with l_2.a runs on executor a; flag p with l_2.b runs on executor b;
            // otherwise initialization runs on the calling thread.
            if (!((Boolean) l_2.a.n()).booleanValue() || !((Boolean) Z1.m_2.d.c.a(u2.i_2.p)).booleanValue()) {
                if (((Boolean) l_2.b.n()).booleanValue() && ((Boolean) Z1.m_2.d.c.a(u2.i_2.p)).booleanValue()) {
                    c2.b_2.b.execute(new g0_2(adsSettings, contexts, 1));
                    return;
                } else {
                    c2.e_2.d("Initializing on calling thread");
                    adsSettings.b(contexts);
                    return;
                }
            }
            c2.e_2.d("Initializing on bg thread");
            c2.b_2.a.execute(new g0_2(adsSettings, contexts, 0));
        }
    }
}
