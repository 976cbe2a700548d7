/*
 * Watches an EditText and runs EmojiManager processing on the span each edit inserted. When emoji
 * data is not ready, it registers a callback to handle the text later instead. Only onTextChanged
 * does work; the before and after hooks are empty. The static processSelection reprocesses a whole
 * editable in place while keeping its cursor.
 */
package androidx.emoji2.viewsintegration;

import emojicore.EmojiManager;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Created lazily on the first deferred edit and reused, so later registrations pass the same
     * callback object.
     */
    public EditTextInitCallback emojiHelper;
    public boolean enabled = true;

    public EmojiTextWatcher(EditText editText2) {
        this.editText = editText2;
    }

    public static void processSelection(EditText editText, int i) {
        // Work happens only when the int argument is 1 and the view is attached.
        if (i == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiManager manager = EmojiManager.get();
            int length = editableText == null ? 0 : editableText.length();
            manager.process(editableText, 0, length);
            // The positions captured before processing are restored afterwards. A range is
            // restored if both ends exist; otherwise the cursor goes to whichever end is
            // non-negative.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditText editText = this.editText;
        // Several edits are skipped: those that remove more than they add, non-Spannable text,
        // edit mode, a disabled watcher and an absent manager.
        if (!editText.isInEditMode() && this.enabled && EmojiManager.instance != null && i2 <= i3 && (charSequence instanceof Spannable)) {
            int b = EmojiManager.get().getLoadState();
            if (b != 0) {
                // Load state 1 processes just the inserted range: inserting 3 chars at position 10
                // processes 10 to 13.
                if (b == 1) {
                    EmojiManager.get().process((Spannable) charSequence, i, i3 + i);
                    return;
                } else if (b != 3) {
                    return;
                }
            }
            EmojiManager manager = EmojiManager.get();
            if (this.emojiHelper == null) {
                this.emojiHelper = new EditTextInitCallback(editText);
            }
            manager.registerInitCallback(this.emojiHelper);
        }
    }
}
