package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner, which is not rebuilt here: a plain view that can stand in
 * a layout and serves no ads, so loading, pausing, resuming and destroying change nothing.
 */
public class AdView extends View {
    /**
     * The real AdView reads adSize and adUnitId from attrs; this stub ignores them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
