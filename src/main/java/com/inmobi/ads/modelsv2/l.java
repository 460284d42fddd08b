package com.inmobi.ads.modelsv2;

import android.graphics.Point;

/**
 * The native video ad: its video and its frame.
 */
public class l {
    private final m video;
    public final n c_3;

    public l(String url, Point frame) {
        video = new m(url);
        c_3 = new n(frame);
    }

    public m b() {
        return video;
    }
}
