/*
 * Stacks four children in one relative layout: a video view, a hidden poster image, a hidden
 * centered progress bar and a media controller. They are drawn in that order, so later children
 * sit on top. Callers reach the children through the getters. Once the video view's tag holds an l
 * object, updateVideoLayout reads the clip's pixel size from its source and resizes the video view
 * to fit the ad frame.
 */
package com.inmobi.ads.viewsv2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.inmobi.ads.modelsv2.l;

public class NativeVideoWrapper extends RelativeLayout {

    private static final String TAG = NativeVideoWrapper.class.getSimpleName();

    private ProgressBar progressBar;
    private NativeVideoController videoController;

    @NonNull
    private ImageView poster;

    @NonNull
    private NativeVideoView videoView = new NativeVideoView(getContext());
    private k videoEventListener;

    public NativeVideoWrapper(Context context) {
        super(context);

        // The video and the poster share these full-size, centered params; the controller gets a
        // fresh instance below.
        RelativeLayout.LayoutParams lyVideo = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lyVideo.addRule(RelativeLayout.CENTER_IN_PARENT);

        addView(videoView, lyVideo);

        poster = new ImageView(getContext());
        poster.setScaleType(ImageView.ScaleType.FIT_XY);
        // Starts hidden, and setPosterImage only sets the bitmap, so showing the poster is left to
        // whoever holds getPoster().
        poster.setVisibility(View.GONE);
        addView(poster, lyVideo);

        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(View.GONE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(progressBar, layoutParams);

        videoController = new NativeVideoController(getContext());
        lyVideo = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        lyVideo.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Adding the controller last puts its controls above the video, poster and progress bar.
        videoView.setMediaController(videoController);
        addView(videoController, lyVideo);
    }

    /**
     * Only the video view is resized. With no tag the method returns without touching the layout,
     * and any failure while reading the source or its metadata falls back to match-parent.
     */
    public final void updateVideoLayout() {

        LayoutParams layoutParams;
        l nativeVideoAd = (l) videoView.getTag();
        if (null != nativeVideoAd) {
            try {
                String url = nativeVideoAd.b().b();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                int width, height;
                try {
                    retriever.setDataSource(url);

                    // If a dimension is missing, Integer.valueOf throws; the retriever is still
                    // released, and the catch below falls back to match-parent.
                    width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } finally {
                    retriever.release();
                }

                // Fit the video inside the ad's frame while keeping its aspect ratio
                Point frameSize = nativeVideoAd.c_3.a;
                double finalWidth, finalHeight;
                // Compares the frame's aspect ratio with the video's. For a frame of 400x300 after
                // conversion (1.33) and a 1920x1080 clip (1.78), the frame is not wider, so the
                // width is 400 and the height is 400/1920*1080 = 225. A wider frame instead fixes
                // the height and scales the width.
                if (((double) NativeViewFactory.c(frameSize.x) / NativeViewFactory.c(frameSize.y)) > ((double) width / height)) {
                    finalWidth = width * (1.0 * NativeViewFactory.c(frameSize.y) / height);
                    finalHeight = NativeViewFactory.c(frameSize.y);
                } else {
                    finalWidth = NativeViewFactory.c(frameSize.x);
                    finalHeight = ((1.0 * NativeViewFactory.c(frameSize.x) / width) * height);
                }
                layoutParams = new LayoutParams((int) finalWidth, (int) finalHeight);
            } catch (Exception e) {
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // The exception is wrapped and passed on for reporting, not rethrown.
                com.inmobi.commons.core.a.a.a().a(new com.inmobi.commons.core.d.a(e));
            }
            // Both the fitted and the fallback params are centered, so a fitted video is
            // letterboxed within the wrapper.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(layoutParams);
        }
    }


    public void setPosterImage(@NonNull Bitmap image) {
        poster.setImageBitmap(image);
    }

    @NonNull
    public NativeVideoView getVideoView() {
        return videoView;
    }

    @NonNull
    public ImageView getPoster() {
        return poster;
    }

    @NonNull
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public NativeVideoController getVideoController() {
        return videoController;
    }

    public void setVideoEventListener(final k videoEventListener) {
        this.videoEventListener = videoEventListener;
    }

}
