package com.nordevo.stopwatch.ringtonepicker;

import app.ringtone.RingtonePreviewPlayer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.alert.AlertPlayer;

import ringtone.RingtonePickerClickListener;

import theme.ColorScheme;

import util.HandsFactory;

import ringtone.RingtoneChoice;

import databinding.RingtonePickerViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Compound view that shows the chosen ringtone's name and its action icons. Colors come only from
 * applyColorScheme calls.
 */
public final class RingtonePickerView extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;
    public RingtoneChoice ringtone;
    public final RingtonePickerViewBinding binding;
    public final AlertPlayer iconResolver;
    public final RingtonePreviewPlayer previewHelper;

    public RingtonePickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(2131427462, this);
        // Id of the view currently being looked up, reported if it is missing
        int id = 2131231255;
        // The required children are looked up in a fixed order, and the first one missing ends the
        // chain.
        LinearLayout container = (LinearLayout) HandsFactory.findChild(this, 2131231255);
        if (container != null) {
            id = 2131231256;
            ImageView headphones = (ImageView) HandsFactory.findChild(this, 2131231256);
            if (headphones != null) {
                id = 2131231257;
                ImageView remove = (ImageView) HandsFactory.findChild(this, 2131231257);
                if (remove != null) {
                    id = 2131231259;
                    ImageView selectButton = (ImageView) HandsFactory.findChild(this, 2131231259);
                    if (selectButton != null) {
                        id = 2131231261;
                        TextView text = (TextView) HandsFactory.findChild(this, 2131231261);
                        if (text != null) {
                            // The binding and both helpers are assigned before refreshViews, which
                            // reads binding and iconResolver.
                            binding = new RingtonePickerViewBinding(container, headphones,
                                    remove, selectButton, text);
                            iconResolver = new AlertPlayer(context);
                            previewHelper = new RingtonePreviewPlayer(context);
                            // ringtone is still null at this point, so the title is empty and the
                            // play and clear icons start hidden.
                            refreshViews();
                            container.setOnClickListener(new RingtonePickerClickListener(this, 0));
                            selectButton.setOnClickListener(new RingtonePickerClickListener(this, 1));
                            headphones.setOnClickListener(new RingtonePickerClickListener(this, 2));
                            return;
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. id then holds the last id tried, so
        // the message names the missing view.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The title and all three icons get the same text color. Nothing here listens for theme
     * changes, so callers must call this again after a change.
     */
    public final void applyColorScheme(ColorScheme colorScheme) {
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        RingtonePickerViewBinding binding = this.binding;
        ((ImageView) binding.playButton).setColorFilter(colorScheme.textColor,
                PorterDuff.Mode.SRC_IN);
        binding.titleView.setTextColor(colorScheme.textColor);
        ((ImageView) binding.iconView).setColorFilter(colorScheme.textColor,
                PorterDuff.Mode.SRC_IN);
        ((ImageView) binding.clearButton).setColorFilter(colorScheme.textColor,
                PorterDuff.Mode.SRC_IN);
    }

    /**
     * The play icon follows iconResolver.active. Play and clear are VISIBLE (0) only when a
     * ringtone with a non-null uri is set, otherwise GONE (8).
     */
    public final void refreshViews() {
        RingtonePickerViewBinding binding = this.binding;
        // A null ringtone shows an empty title instead of failing.
        binding.titleView.setText(this.ringtone != null ? this.ringtone.title : "");
        ((ImageView) binding.playButton).setImageResource(this.iconResolver.isActive()
                ? 2131165412
                : 2131165405);
        Uri ringtoneUri = this.ringtone != null ? this.ringtone.uri : null;
        ((ImageView) binding.playButton).setVisibility(ringtoneUri != null ? 0 : 8);
        ((ImageView) binding.clearButton).setVisibility(ringtoneUri != null ? 0 : 8);
    }

    /** A closed dialog has stopped the preview: the play icon shows "play" again. */
    public final void onDialogDismissed() {
        refreshViews();
    }

    public final RingtoneChoice getRingtone() {
        return ringtone;
    }

    /**
     * Refreshing on every set keeps the views in step with the choice. Passing null clears the
     * display.
     */
    public final void setRingtone(RingtoneChoice choice) {
        this.ringtone = choice;
        refreshViews();
    }
}
