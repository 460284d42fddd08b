/*
 * Tests NativeVideoWrapper, a layout that holds the video, a poster, a progress bar and a tap
 * controller. The layout tests tag the video view with a native video ad whose frame is 400 by 300
 * and give the shadow metadata retriever the video's size for its url. They then check how
 * updateVideoLayout sizes and centres the video; without metadata the video is expected to fill
 * the parent and an error to reach the log.
 */
package com.inmobi.ads.viewsv2;

import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.inmobi.ads.modelsv2.l;
import com.inmobi.commons.utils.Logger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class NativeVideoWrapperTest {
    private final NativeVideoWrapper wrapper = new NativeVideoWrapper(RuntimeEnvironment.getApplication());

    @After
    public void restoreLevel() {
        // Logger.currentLevel is static and outlives a test, so it is set back to NONE after a
        // test raises it.
        Logger.currentLevel = Logger.InternalLogLevel.NONE;
    }

    @Test
    public void constructor_laysOutChildrenAndTheControllerPlaysAndPauses() {
        assertEquals(4, wrapper.getChildCount());
        assertSame(wrapper.getVideoView(), wrapper.getChildAt(0));
        assertSame(wrapper.getPoster(), wrapper.getChildAt(1));
        assertSame(wrapper.getProgressBar(), wrapper.getChildAt(2));
        // The controller is the last child and so is drawn over the video, where it gets the taps.
        assertSame(wrapper.getVideoController(), wrapper.getChildAt(3));
        assertEquals(View.GONE, wrapper.getPoster().getVisibility());
        assertEquals(View.GONE, wrapper.getProgressBar().getVisibility());

        // The controller's click handler calls the video view it was attached to, so these clicks
        // pass only if the constructor attached it: the first starts the stopped video and the
        // second pauses it while it plays.
        wrapper.getVideoController().performClick();
        assertTrue(wrapper.getVideoView().isPlaying());
        wrapper.getVideoController().performClick();
        assertFalse(wrapper.getVideoView().isPlaying());

        Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        wrapper.setPosterImage(image);
        assertSame(image, ((BitmapDrawable) wrapper.getPoster().getDrawable()).getBitmap());
    }

    private RelativeLayout.LayoutParams fit(String url, String width, String height) {
        ShadowMediaMetadataRetriever.addMetadata(url, METADATA_KEY_VIDEO_WIDTH, width);
        ShadowMediaMetadataRetriever.addMetadata(url, METADATA_KEY_VIDEO_HEIGHT, height);
        // The tag is where updateVideoLayout looks for the ad; with no tag, a later test expects
        // the layout left as it was.
        wrapper.getVideoView().setTag(new l(url, new Point(400, 300)));
        wrapper.updateVideoLayout();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wrapper.getVideoView().getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        return params;
    }

    @Test
    public void updateVideoLayout_fitsTheVideoIntoTheFrame() {
        RelativeLayout.LayoutParams landscape = fit("http://localhost/landscape.mp4", "1920", "1080");
        // A 1920 by 1080 video is wider than the 4:3 frame, so width sets the scale: 400 wide and
        // 400 × 1080 / 1920 = 225 high.
        assertEquals(400, landscape.width);
        assertEquals(225, landscape.height);

        RelativeLayout.LayoutParams portrait = fit("http://localhost/portrait.mp4", "1080", "1920");
        // A 1080 by 1920 video is bounded by the frame's height of 300; 300 × 1080 / 1920 is
        // 168.75, which is expected as 168, so the fraction is dropped.
        assertEquals(168, portrait.width);
        assertEquals(300, portrait.height);
    }

    @Test
    public void updateVideoLayout_withoutTagLeavesTheLayout() {
        ViewGroup.LayoutParams before = wrapper.getVideoView().getLayoutParams();
        wrapper.updateVideoLayout();
        assertSame(before, wrapper.getVideoView().getLayoutParams());
    }

    @Test
    public void updateVideoLayout_withoutMetadataFillsTheParentAndReports() {
        // At ERROR the error-level report reaches the log under the fixed tag, where the failed
        // parse of the missing metadata shows as NumberFormatException.
        Logger.currentLevel = Logger.InternalLogLevel.ERROR;
        wrapper.getVideoView().setTag(new l("http://localhost/unknown.mp4", new Point(400, 300)));
        wrapper.updateVideoLayout();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wrapper.getVideoView().getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertTrue(ShadowLog.getLogsForTag("[InMobi]").get(0).msg.contains("NumberFormatException"));
    }
}
