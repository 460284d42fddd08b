package com.inmobi.ads.viewsv2;

import android.content.Context;
import android.widget.VideoView;

/**
 * The view that plays the native ad's video.
 */
public class NativeVideoView extends VideoView {

    public NativeVideoView(Context context) {
        super(context);
    }

    /**
     * Attaches the controller to this video, so that its taps play and pause it.
     */
    public void setMediaController(NativeVideoController controller) {
        controller.videoView = this;
    }
}
