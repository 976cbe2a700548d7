/*
 * Keeps a TextView's emoji support in step with an enabled flag by adjusting two things. The
 * transformation method is wrapped in, or unwrapped from, EmojiTransformationMethod. The input
 * filter array either gains this helper's single EmojiFilter or loses every EmojiFilter.
 * setEnabled stores the flag before updating both, so each step reads the new value.
 */
package androidx.emoji2.viewsintegration;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import paint.PaintFactory;

public final class EmojiTextHelperImpl extends PaintFactory {
    public boolean enabled;
    public final EmojiFilter emojiFilter;
    public final TextView textView;

    public EmojiTextHelperImpl(TextView textView2) {
        this.textView = textView2;
        this.enabled = true;
        this.emojiFilter = new EmojiFilter(textView2);
    }

    public final void updateTransformationMethod() {
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (this.enabled) {
            // Password transformations are never wrapped, and an existing emoji wrapper is not
            // wrapped again, so repeated calls nest at most one layer.
            if (!(transformationMethod instanceof EmojiTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new EmojiTransformationMethod(transformationMethod);
            }
        } else if (transformationMethod instanceof EmojiTransformationMethod) {
            // Disabling removes one wrapper layer and restores the method that was wrapped.
            transformationMethod = ((EmojiTransformationMethod) transformationMethod).wrapped;
        }
        textView.setTransformationMethod(transformationMethod);
    }

    @Override
    public final void refreshTransformation(boolean z) {
        // A false argument leaves the transformation untouched.
        if (z) {
            updateTransformationMethod();
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
        updateTransformationMethod();
        TextView textView = this.textView;
        textView.setFilters(getFilters(textView.getFilters()));
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        boolean z = this.enabled;
        EmojiFilter filter = this.emojiFilter;
        // When disabled, every EmojiFilter is removed, not just this helper's own. Their indexes
        // are collected first so the new array can be sized exactly. Example: [A, E, B] with E an
        // EmojiFilter records index 1 and returns [A, B]. With no EmojiFilter present, the input
        // array itself is returned.
        if (!z) {
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            InputFilter[] inputFilterArr2 = new InputFilter[(inputFilterArr.length - sparseArray.size())];
            int i2 = 0;
            for (int i3 = 0; i3 < inputFilterArr.length; i3++) {
                if (sparseArray.indexOfKey(i3) < 0) {
                    inputFilterArr2[i2] = inputFilterArr[i3];
                    i2++;
                }
            }
            return inputFilterArr2;
        }
        int length = inputFilterArr.length;
        // When enabled, the own filter is matched by identity. If present, the array comes back
        // unchanged; otherwise a copy one longer is made with the filter last, so [A, B] becomes
        // [A, B, F].
        for (int i4 = 0; i4 < length; i4++) {
            if (inputFilterArr[i4] == filter) {
                return inputFilterArr;
            }
        }
        InputFilter[] inputFilterArr3 = new InputFilter[(inputFilterArr.length + 1)];
        System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length);
        inputFilterArr3[length] = filter;
        return inputFilterArr3;
    }
}
