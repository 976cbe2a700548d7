/*
 * Supplies the Koin definition lambdas for billing and the ads view model. Koin calls invoke with
 * the scope as the first argument and the definition parameters as the second. Both branches
 * null-check the parameters but ignore their contents. Each branch resolves what it needs from the
 * scope with no qualifier.
 */
package app.wiring;

import android.content.Context;

import app.billing.BillingController;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * id 0 builds the single BillingController from the scope's Context; any other id builds
 * AdsSettingsViewModel.
 */
public final class ModuleFactory implements Function2 {
    public final int factoryId;

    public ModuleFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects the BillingController branch; every other value builds the view model.
        switch (factoryId) {
            case 0:
                // The casts assume Koin's argument order; any other argument types throw
                // ClassCastException.
                Scope scope = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The scope must hold an unqualified Context definition, otherwise Koin fails to
                // resolve it and no controller is built.
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                return new BillingController(context);
            default:
                Scope scope2 = (Scope) obj;
                ParametersHolder parameters2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope2, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parameters2, "it");
                // The view model takes its BillingController from the same scope rather than creating
                // its own.
                BillingController dataSource = (BillingController) scope2.get(Reflection.getOrCreateKotlinClass(BillingController.class), null, null);
                // The view model starts the ads SDK initialisation from its constructor, so each
                // resolution of this definition triggers that call.
                return new AdsSettingsViewModel(dataSource);
        }
    }
}
