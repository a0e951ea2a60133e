// Stand-in for the ads SDK's banner view, which no registry here serves: an empty view that never
// loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing; the real view fetches an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
