/*
 * Keeps MainActivity's badge text in step with a changing count. It hides the badge at zero and
 * shows the number otherwise. Every path reads mainActivity.badgeBinding, so that binding must be
 * assigned before the first callback or an UninitializedPropertyAccessException is thrown.
 */
package app.wiring;

import android.widget.TextView;

import com.nordevo.stopwatch.MainActivity;

import analytics.service.BadgeListener;

import databinding.BadgeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BadgeUpdater implements BadgeListener {
    public final MainActivity activity;

    public BadgeUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // analytics.service.BadgeListener
    public final void onBadgeCountChanged(int i) {
        MainActivity mainActivity = this.activity;
        // Only an exact zero hides the badge. A negative count such as -1 is shown as "-1".
        if (i == 0) {
            BadgeBinding binding = mainActivity.badgeBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badgeBinding");
                throw null;
            }
            TextView vBadgeText = (TextView) binding.vBadgeText;
            Intrinsics.checkNotNullExpressionValue(vBadgeText, "vBadgeText");
            // Visibility 8 is View.GONE, so the hidden badge takes no layout space instead of
            // showing "0".
            vBadgeText.setVisibility(8);
            return;
        }
        BadgeBinding textBinding = mainActivity.badgeBinding;
        if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("badgeBinding");
            throw null;
        }
        ((TextView) textBinding.vBadgeText).setText(String.valueOf(i));
        BadgeBinding shownBinding = mainActivity.badgeBinding;
        if (shownBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("badgeBinding");
            throw null;
        }
        TextView vBadgeText2 = (TextView) shownBinding.vBadgeText;
        Intrinsics.checkNotNullExpressionValue(vBadgeText2, "vBadgeText");
        // Visibility 0 is View.VISIBLE. This restores the badge after an earlier zero count hid
        // it.
        vBadgeText2.setVisibility(0);
    }
}
