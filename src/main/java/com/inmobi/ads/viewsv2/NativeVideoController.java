package com.inmobi.ads.viewsv2;

import android.content.Context;
import android.view.View;

/**
 * Laid over the video: a tap plays the attached video, and a tap while it plays pauses it.
 */
public class NativeVideoController extends View implements View.OnClickListener {

    NativeVideoView videoView;

    public NativeVideoController(Context context) {
        super(context);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }
}
