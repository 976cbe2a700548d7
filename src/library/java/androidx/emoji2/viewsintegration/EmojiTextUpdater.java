/*
 * Callback run once emoji support finishes initializing; it reprocesses a TextView's current text
 * if that view still uses the given filter. The view and the filter are both held through weak
 * references, so a pending callback does not keep them alive. If either has been collected,
 * onInitialized does nothing. The view is updated only when EmojiManager.process returns a
 * different object, and the selection is carried over.
 */
package androidx.emoji2.viewsintegration;

import emojicore.EmojiInitCallback;
import emojicore.EmojiManager;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class EmojiTextUpdater extends EmojiInitCallback {
    public final WeakReference filterRef;
    public final WeakReference viewRef;

    public EmojiTextUpdater(TextView textView, EmojiFilter filter) {
        this.viewRef = new WeakReference(textView);
        this.filterRef = new WeakReference(filter);
    }

    @Override
    public final void onInitialized() {
        TextView textView = (TextView) this.viewRef.get();
        InputFilter inputFilter = (InputFilter) this.filterRef.get();
        // The filter must still be installed on the view, compared by identity. The search returns
        // at the first match, so the text is processed at most once per call even if the filter
        // appears twice.
        if (inputFilter != null && textView != null) {
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                int i = 0;
                while (true) {
                    if (i >= filters.length) {
                        break;
                    } else if (filters[i] == inputFilter) {
                        // A detached view is skipped and its text left as it was.
                        if (textView.isAttachedToWindow()) {
                            CharSequence text = textView.getText();
                            EmojiManager manager = EmojiManager.get();
                            // A null text is processed over a length of 0.
                            int length = text == null ? 0 : text.length();
                            CharSequence processed = manager.process(text, 0, length);
                            // An identical result means nothing changed, so setText is avoided; a
                            // new object replaces the text.
                            if (text != processed) {
                                // The selection is read from the processed text before setText and
                                // then written back onto it. Both ends are restored when both are
                                // set; otherwise the cursor collapses at whichever single end is
                                // non-negative.
                                int selectionStart = Selection.getSelectionStart(processed);
                                int selectionEnd = Selection.getSelectionEnd(processed);
                                textView.setText(processed);
                                if (processed instanceof Spannable) {
                                    Spannable spannable = (Spannable) processed;
                                    if (selectionStart >= 0 && selectionEnd >= 0) {
                                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                                    } else if (selectionStart >= 0) {
                                        Selection.setSelection(spannable, selectionStart);
                                    } else if (selectionEnd >= 0) {
                                        Selection.setSelection(spannable, selectionEnd);
                                    }
                                }
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        i++;
                    }
                }
            }
        }
    }
}
