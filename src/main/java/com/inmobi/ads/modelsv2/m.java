package com.inmobi.ads.modelsv2;

/**
 * The video of a native ad.
 */
public class m {
    private final String url;

    public m(String url) {
        this.url = url;
    }

    public String b() {
        return url;
    }
}
