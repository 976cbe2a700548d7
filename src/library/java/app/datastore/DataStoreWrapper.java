/*
 * Adapts the H_2 delegate to the g_2 interface: a() wraps its first argument in a
 * PreferencesTransform before passing it on, and b() returns the delegate's c field.
 */
package app.datastore;

import T.H_2;
import T.g_2;

import n4.c_2;

import u4.p_2;

public final class DataStoreWrapper implements g_2 {
    public final H_2 delegate;

    public DataStoreWrapper(H_2 p1) {
        this.delegate = p1;
    }

    @Override
    public final Object a(p_2 p1, c_2 p2) {
        return this.delegate.a(new PreferencesTransform(p1, null), p2);
    }

    @Override
    public final I4.e_2 b() {
        return this.delegate.c;
    }
}
