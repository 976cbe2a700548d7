/*
 * Compound view for picking a ringtone. It inflates its layout into itself, looks up five required
 * children, and throws naming the first one that is missing. On success it stores them in a
 * binding, creates an alert player and a preview player, and attaches three click listeners built
 * with this view and the indexes 0, 1 and 2. refreshViews keeps the title, play icon and button
 * visibility in line with the current ringtone and the alert player, and it runs from the
 * constructor, setRingtone and onDialogDismissed.
 */
package com.nordevo.stopwatch.ringtonepicker;

import app.ringtone.RingtonePreviewPlayer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.alert.AlertPlayer;

import com.nordevo.stopwatch.R;

import ringtone.RingtonePickerClickListener;

import theme.ColorScheme;

import util.HandsFactory;

import ringtone.RingtoneChoice;

import databinding.RingtonePickerViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RingtonePickerView extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until setRingtone is called; null shows an empty title and hides play and clear.
     */
    public RingtoneChoice ringtone;
    public final RingtonePickerViewBinding binding;
    public final AlertPlayer alertPlayer;
    public final RingtonePreviewPlayer previewHelper;

    public RingtonePickerView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as root attaches the layout's views directly to this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.ringtone_picker_view, this);
        // Id of the view currently being looked up, reported if it is missing
        int id = R.id.ringtone_container;
        // Each nested check sets id before its lookup, so on failure id names the first view not
        // found; for example, with container and clear found but the icon missing, the message
        // names ringtone_icon.
        LinearLayout container = HandsFactory.findChildViewById(this, R.id.ringtone_container);
        if (container != null) {
            id = R.id.ringtone_clear;
            ImageView clearButton = HandsFactory.findChildViewById(this, R.id.ringtone_clear);
            if (clearButton != null) {
                id = R.id.ringtone_icon;
                ImageView iconView = HandsFactory.findChildViewById(this, R.id.ringtone_icon);
                if (iconView != null) {
                    id = R.id.ringtone_play;
                    ImageView playButton = HandsFactory.findChildViewById(this, R.id.ringtone_play);
                    if (playButton != null) {
                        id = R.id.ringtone_title;
                        TextView titleView = HandsFactory.findChildViewById(this, R.id.ringtone_title);
                        if (titleView != null) {
                            // The binding and both helpers are assigned before refreshViews, which
                            // reads binding and alertPlayer.
                            binding = new RingtonePickerViewBinding(container, clearButton,
                                    iconView, playButton, titleView);
                            alertPlayer = new AlertPlayer(context);
                            previewHelper = new RingtonePreviewPlayer(context);
                            refreshViews();
                            container.setOnClickListener(new RingtonePickerClickListener(this, 0));
                            playButton.setOnClickListener(new RingtonePickerClickListener(this, 1));
                            clearButton.setOnClickListener(new RingtonePickerClickListener(this, 2));
                            // Returning here skips the throw below.
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the throw ends construction, so the final
        // fields need no value on this path.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void applyColorScheme(ColorScheme colorScheme) {
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        RingtonePickerViewBinding binding = this.binding;
        // All four tinted elements get the same text color with SRC_IN; the container is left
        // unchanged.
        binding.playButton.setColorFilter(colorScheme.textColor,
                PorterDuff.Mode.SRC_IN);
        binding.titleView.setTextColor(colorScheme.textColor);
        binding.iconView.setColorFilter(colorScheme.textColor,
                PorterDuff.Mode.SRC_IN);
        binding.clearButton.setColorFilter(colorScheme.textColor,
                PorterDuff.Mode.SRC_IN);
    }

    /**
     * The play icon follows alertPlayer.active. Play and clear are VISIBLE only when a ringtone
     * with a non-null uri is set, otherwise GONE.
     */
    public final void refreshViews() {
        RingtonePickerViewBinding binding = this.binding;
        // A null ringtone gives an empty title rather than null text.
        binding.titleView.setText(this.ringtone != null ? this.ringtone.title : "");
        // Shows the stop icon while the alert player reports active, and the play icon otherwise.
        binding.playButton.setImageResource(this.alertPlayer.isActive()
                ? R.drawable.ic_ringtone_stop
                : R.drawable.ic_ringtone_play);
        // A ringtone whose uri is null still shows its title, but play and clear are hidden.
        Uri ringtoneUri = this.ringtone != null ? this.ringtone.uri : null;
        binding.playButton.setVisibility(ringtoneUri != null ? View.VISIBLE : View.GONE);
        binding.clearButton.setVisibility(ringtoneUri != null ? View.VISIBLE : View.GONE);
    }

    /** A closed dialog has stopped the preview: the play icon shows "play" again. */
    public final void onDialogDismissed() {
        refreshViews();
    }

    public final RingtoneChoice getRingtone() {
        return ringtone;
    }

    /**
     * Accepts null, which refreshViews shows as the cleared state.
     */
    public final void setRingtone(RingtoneChoice choice) {
        this.ringtone = choice;
        refreshViews();
    }
}
