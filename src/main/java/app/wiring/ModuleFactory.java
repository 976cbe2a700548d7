package app.wiring;

import android.content.Context;

import q1.AdsDataSource;

import u4.p_2;

import v4.Intrinsics;
import v4.o_2;

/**
 * id 0 builds the single AdsDataSource from the scope's Context; any other id builds
 * AdsSettingsViewModel.
 */
public final class ModuleFactory implements p_2 {
    public final int factoryId;

    public ModuleFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (factoryId) {
            case 0:
                c5.a_2 scope = (c5.a_2) obj;
                Z4.a_2 parameters = (Z4.a_2) obj2;
                Intrinsics.e(scope, "$this$single");
                Intrinsics.e(parameters, "it");
                Context context = (Context) scope.a(o_2.a(Context.class), null);
                return new AdsDataSource(context);
            default:
                c5.a_2 scope2 = (c5.a_2) obj;
                Z4.a_2 parameters2 = (Z4.a_2) obj2;
                Intrinsics.e(scope2, "$this$viewModel");
                Intrinsics.e(parameters2, "it");
                // The view model takes its AdsDataSource from the same scope rather than creating
                // its own.
                AdsDataSource dataSource = (AdsDataSource) scope2.a(o_2.a(AdsDataSource.class), null);
                return new AdsSettingsViewModel(dataSource);
        }
    }
}
