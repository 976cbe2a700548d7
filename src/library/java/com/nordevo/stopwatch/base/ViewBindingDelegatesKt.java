/*
 * Builds a property delegate for a fragment that, on first read, turns the fragment's root view
 * into a binding object through the given binder and caches it. It also registers itself as an
 * observer of the fragment's view lifecycle so that b can clear the cache. Reads need a view to
 * exist, because both requireView and the view lifecycle owner are used.
 */
package com.nordevo.stopwatch.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.c_2;
import androidx.lifecycle.d_2;

import e8.l_2;

import g8.a_2;

import k8.g_2;

public abstract class ViewBindingDelegatesKt {

    public static final a_2 viewBinding(Fragment fragment, l_2 viewBinder) {
        // Binding is created lazily and dropped when the view lifecycle is destroyed.
        final class _viewBinding$2 implements a_2, d_2 {
            public h1.a_2 binding;

            public Object c(Object obj, g_2 property) {
                Fragment thisFragment = (Fragment) obj;
                i7.a_2.e(property, "property");
                h1.a_2 value = binding;
                // Only the first read, or the first read after b cleared the field, runs the
                // binder; later reads return the cached object.
                if (value == null) {
                    Object inflated = viewBinder.h(fragment.requireView());
                    Fragment lifecycleFragment = fragment;
                    value = (h1.a_2) inflated;
                    FragmentViewLifecycleOwner lifecycleOwner = lifecycleFragment.mViewLifecycleOwner;
                    if (lifecycleOwner == null) {
                        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                    }
                    lifecycleOwner.initialize();
                    // The binding is cached and the observer added only when the state is at least
                    // INITIALIZED; otherwise the new binding is returned without caching, so the
                    // next read builds another.
                    if (lifecycleOwner.mLifecycleRegistry.mState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                        FragmentViewLifecycleOwner currentOwner = lifecycleFragment.mViewLifecycleOwner;
                        if (currentOwner == null) {
                            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
                        }
                        currentOwner.initialize();
                        currentOwner.mLifecycleRegistry.addObserver(this);
                        binding = value;
                    }
                }
                return value;
            }

            @Override
            public void a(LifecycleOwner owner) {
                c_2.b(this, owner);
            }

            @Override
            public void b(LifecycleOwner owner) {
                i7.a_2.e(owner, "owner");
                // With the field cleared, the next read rebuilds the binding from the current view
                // instead of reusing an old one.
                binding = null;
            }
        }
        return new _viewBinding$2();
    }
}
