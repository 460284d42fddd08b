package com.inmobi.ads.modelsv2;

import android.graphics.Point;

/**
 * The frame of a native ad: its size in dp.
 */
public class n {
    public final Point a;

    public n(Point a) {
        this.a = a;
    }
}
