package com.inmobi.ads.viewsv2;

import android.content.res.Resources;

public class NativeViewFactory {

    /**
     * A value of the ad's frame in dp, as pixels for the display's density.
     */
    public static int c(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
