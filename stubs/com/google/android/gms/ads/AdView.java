// Stand-in for the Google Mobile Ads SDK's banner view (an ad service, not served here): a plain
// placeholder box labelled "Ad" once an ad is loaded; pause and resume have no ad to hold, destroy
// removes the box.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the placeholder banner for the request. */
    public void loadAd(AdRequest adRequest) {
        // There is no ad size or unit id check and no network fetch here, unlike the SDK, which
        // throws when either is unset.
        if (request == null) {
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.LTGRAY);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        request = adRequest;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        request = null;
        removeAllViews();
    }
}
