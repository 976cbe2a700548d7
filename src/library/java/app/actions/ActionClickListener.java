/*
 * Runs one click action, chosen by the number given at construction, and casts holder to the type
 * that action needs, so a mismatched holder throws ClassCastException. Actions 6 and 8 work on the
 * holder's EditText: one empties it and the other switches masking, and both finish by calling
 * q(). Action 7 calls u(), and numbers outside 5 to 8 do nothing.
 */
package app.actions;

import android.text.Editable;
import android.widget.EditText;

/** Library kinds 5-8 that the shrinker merged into ActionClickListener (Material date picker and text-field end icons). */
final class ActionClickListener {
    /**
     * Fixed for the listener's lifetime, so every click runs the same branch.
     */
    public final int action;
    public final Object holder;

    public ActionClickListener(int action, Object holder) {
        this.action = action;
        this.holder = holder;
    }

    /**
     * The View argument is not read; only action and holder decide what happens.
     */
    public void onClick(android.view.View v) {
        Object h = this.holder;
        switch (action) {
            case 5:
                ((com.google.android.material.datepicker.k_2) h).L();
                throw null;
            case 6: {
                d3.d holder = (d3.d) h;
                // If the field is absent, the click does nothing and q() is not called.
                EditText et = holder.i;
                if (et != null) {
                    Editable editable = et.getText();
                    if (editable != null) {
                        // The Editable is cleared in place rather than replaced.
                        editable.clear();
                    }
                    holder.q();
                }
                return;
            }
            case 7:
                ((d3.j_2) h).u();
                return;
            // Toggles between masked and plain text while keeping the cursor where it was.
            case 8: {
                d3.s_2 holder = (d3.s_2) h;
                EditText et = holder.f;
                if (et != null) {
                    // The cursor position is read before the transformation changes and put back
                    // afterwards.
                    int pos = et.getSelectionEnd();
                    if (et.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod) {
                        // A null transformation shows the text as typed.
                        holder.f.setTransformationMethod(null);
                    }
                    else {
                        // getInstance returns the shared masking instance, so the text shows as
                        // dots again.
                        holder.f.setTransformationMethod(
                                android.text.method.PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, so the cursor is only
                    // restored for a real position.
                    if (pos >= 0) {
                        holder.f.setSelection(pos);
                    }
                    // q() runs after the transformation and the cursor are settled, whichever way
                    // the toggle went.
                    holder.q();
                }
                return;
            }
        }
    }

    /**
     * A call on the custom colour dialog's items (an obfuscated library type) that the shrinker
     * left before the dialog is shown (kind 10).
     */
    private static void refreshItems(dialogs.CustomColorDialog colorDialog) {
                ((B2.m_2) colorDialog.items).z();
    }
}
