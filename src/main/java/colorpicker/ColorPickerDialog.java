/*
 * Builds a fresh dialog on every show: a grid of tappable discs from ColorPalette, plus a
 * custom-colour button. The listener given to show receives the tapped colour. dismiss closes
 * whichever dialog show built last, so it follows show.
 */
package colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.GridLayout;

import app.actions.ActionClickListener;
import app.util.ColorPalette;

import com.nordevo.stopwatch.R;
import com.nordevo.stopwatch.base_ui.view.ColorCircleView;

import kotlin.jvm.functions.Function1;

/**
 * The swatch dialog: one disc per ColorPalette colour (the current one checked) and a button
 * that opens the custom colour dialog. A tap on a disc reports its colour and closes the dialog.
 */
public final class ColorPickerDialog {
    public final Context context;
    public Function1<Integer, ?> colorListener;
    public Dialog dialog;

    public ColorPickerDialog(Context context) {
        this.context = context;
    }

    public final void show(Function1<Integer, ?> listener, int currentColor) {
        colorListener = listener;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        View view = dialog.getLayoutInflater().inflate(R.layout.color_picker_dialog, null, false);
        GridLayout grid = view.findViewById(R.id.color_grid);
        // 48 dp in pixels; a density of 2.0 gives 96 px per disc, and the cast drops any fraction.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        // ColorPalette.colors is read at show time, so a setColors call affects the next dialog,
        // not one already open.
        for (Integer color : ColorPalette.colors) {
            ColorCircleView circle = new ColorCircleView(context, null);
            circle.setColor(color);
            // color is an Integer and currentColor an int, so == compares values after unboxing,
            // not references.
            circle.setIsChecked(color == currentColor);
            circle.setOnClickListener(v -> {
                listener.invoke(color);
                dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            grid.addView(circle, params);
        }
        // The custom button passes this whole object, with code 10, to ActionClickListener;
        // colorListener is stored first, so it is already set when that click arrives.
        view.findViewById(R.id.custom_color_button).setOnClickListener(new ActionClickListener(10, this));
        dialog.setContentView(view);
        // Stored before showing, so dismiss works from the first tap.
        this.dialog = dialog;
        dialog.show();
    }

    public final void dismiss() {
        dialog.dismiss();
    }
}
