package com.renravel.guanggao;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the banner ad service, which is not rebuilt: it shows no ad.
 */
public class GDTBanner {
    private static GDTBanner instance;

    public static GDTBanner getInsteance() {
        if (instance == null) {
            instance = new GDTBanner();
        }
        return instance;
    }

    public void ShowBanner(Activity activity, LinearLayout bannerContainer) {
    }
}
