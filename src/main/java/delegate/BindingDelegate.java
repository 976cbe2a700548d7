/*
 * Works as a Kotlin property delegate. getValue builds the binding lazily by calling binder on the
 * fragment's view, caches it, and registers itself on the view lifecycle so that onDestroy clears
 * the cache. After the view is recreated, the next read binds the new view instead of reusing the
 * old view's references.
 */
package delegate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * A fragment's view binding, built on first use from the fragment's view by binder and kept until
 * the view is destroyed.
 */
public final class BindingDelegate implements DefaultLifecycleObserver {
    public final Function1 binder;
    public final Fragment fragment;
    private Object binding;

    public BindingDelegate(Function1 binder, Fragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public Object getValue(Object thisRef, KProperty property) {
        Object value = binding;
        if (value == null) {
            // requireView() throws while the fragment has no view, so a binding is only built
            // against a live view.
            value = binder.invoke(fragment.requireView());
            Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
            // Only DESTROYED ranks below INITIALIZED. In that state the fresh binding is returned
            // but neither cached nor observed, so every later read binds again.
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                lifecycle.addObserver(this);
                binding = value;
            }
        }
        return value;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        binding = null;
    }
}
