/*
 * Wraps a KeyListener so that delete keys are first offered to LapList.handleDelete, while every
 * other call goes straight to the wrapped listener. When the helper handles a key, the meta-key
 * state is adjusted and the key is reported as consumed without reaching the delegate.
 */
package androidx.emoji2.viewsintegration;

import analytics.service.LapList;

import app.diagnostics.DiagnosticsHelper;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class MetaKeyAwareKeyListener implements KeyListener {
    public final KeyListener delegate;
    public final DiagnosticsHelper diagnosticsHelper;

    public MetaKeyAwareKeyListener(KeyListener keyListener) {
        DiagnosticsHelper helper = new DiagnosticsHelper(7);
        this.delegate = keyListener;
        this.diagnosticsHelper = helper;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        this.diagnosticsHelper.getClass();


        boolean z;

        // KeyEvent.KEYCODE_DEL (67) passes false and KEYCODE_FORWARD_DEL (112) passes true to the
        // helper. Any other key is left to the delegate.
        switch (i) {
            case 67:
                z = LapList.handleDelete(editable, keyEvent, false);
                break;
            case 112:
                z = LapList.handleDelete(editable, keyEvent, true);
                break;
            default:
                z = false;
                break;
        }

        boolean changed = false;
        if (z) {
            // Update the meta state once for the change.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            changed = true;
        }


        // Returns true without calling the delegate when the helper consumed the key; otherwise
        // the delegate's result is returned.
        return changed || this.delegate.onKeyDown(view, editable, i, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
