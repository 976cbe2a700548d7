/*
 * Fronts an EmojiTextHelperImpl built on the same TextView, forwarding enable, filter and
 * transformation calls to it only once EmojiManager.instance is set.
 */
package androidx.emoji2.viewsintegration;

import emojicore.EmojiManager;

import android.text.InputFilter;
import android.widget.TextView;

import paint.PaintFactory;

/**
 * Until an EmojiManager instance exists, only the enabled flag is recorded. Filters pass through
 * unchanged and the transformation is untouched.
 */
public final class EmojiTextHelper extends PaintFactory {
    public final EmojiTextHelperImpl helper;

    public EmojiTextHelper(TextView textView) {
        this.helper = new EmojiTextHelperImpl(textView);
    }

    @Override
    public final void setEnabled(boolean z) {
        if (!(EmojiManager.instance != null)) {
            // Only the field is written, so the view keeps its current filters and transformation
            // until a later forwarded call reads this flag.
            this.helper.enabled = z;
        } else {
            this.helper.setEnabled(z);
        }
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return !(EmojiManager.instance != null) ? inputFilterArr : this.helper.getFilters(inputFilterArr);
    }

    @Override
    public final void refreshTransformation(boolean z) {
        if (EmojiManager.instance != null) {
            this.helper.refreshTransformation(z);
        }
    }
}
