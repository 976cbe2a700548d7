/*
 * Holds the full-screen clock screen's views for the code that drives them, and inflates nothing
 * itself. pausableView is the adView argument and clock is the actionButton argument. So pausing
 * pausableView acts on the banner itself, and fading clock acts on the back button.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.nordevo.stopwatch.base.view.ClockDialView;
import com.nordevo.stopwatch.base.view.ClockHandsView;

/**
 * The views of layout activity_clock, looked up by app.animation.ClockViewFactory. The banner is
 * read as adView and pausableView, the back button as actionButton and as clock (the view that
 * fades).
 */
public final class ClockActivityBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final AdView pausableView;
    public final ImageView actionButton;
    public final ImageView clock;
    public final View clickArea;
    public final ClockDialView dialView;
    public final ClockHandsView handsView;

    public ClockActivityBinding(ConstraintLayout root, AdView adView, ImageView actionButton, View clickArea, ClockDialView dialView, ClockHandsView handsView) {
        this.root = root;
        this.adView = adView;
        this.pausableView = adView;
        this.actionButton = actionButton;
        this.clock = actionButton;
        this.clickArea = clickArea;
        this.dialView = dialView;
        this.handsView = handsView;
    }
}
