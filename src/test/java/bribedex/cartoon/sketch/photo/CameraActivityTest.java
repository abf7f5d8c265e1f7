/*
 * Checks the camera screen under Robolectric: frames go through the current filter to the screen,
 * each effect tile swaps that filter, capture plays the shutter and writes the next filtered frame
 * as a JPEG, and pause and resume stop and restart frames. Frames come only when the main looper
 * is idled, so each check runs nextFrame before looking for output.
 */
package bribedex.cartoon.sketch.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;
import project.android.imageprocessing.output.JPGFileEndpoint;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    private static CameraActivity camera() {
        return Robolectric.buildActivity(CameraActivity.class).setup().get();
    }

    /** Lets the camera stand-in's next frame come. */
    private static void nextFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
    }

    private static void assertFramesReachTheScreen(CameraActivity activity) {
        // Clearing the held frame first means a non-null result can only come from a frame drawn
        // after this point.
        activity.pipeline.setScreenFrame(null);
        nextFrame();
        assertNotNull(activity.pipeline.getScreenFrame());
    }

    @Test
    public void cameraFramesRunThroughSharpenFirstThenThroughEachEffectButtonsEffect() {
        CameraActivity activity = camera();
        assertTrue(activity.filterApply.getFilter() instanceof SharpenFilter);
        assertFramesReachTheScreen(activity);

        // Reuses the editor's tile ids, so the camera layout must hold a clickable view for each
        // of them.
        for (int tile : EditingActivityTest.TILES) {
            String name = activity.getResources().getResourceEntryName(tile);
            BasicFilter old = activity.filterApply.getFilter();

            assertTrue(name, activity.findViewById(tile).performClick());

            assertNotSame(name, old, activity.filterApply.getFilter());
            // The replaced filter must be unhooked: a probe on it sees no frame, while a probe on
            // the new filter does.
            assertFalse(name, EditingActivityTest.receivesFrames(old, CameraActivityTest::nextFrame));
            assertTrue(name, EditingActivityTest.receivesFrames(activity.filterApply.getFilter(), CameraActivityTest::nextFrame));
            assertFramesReachTheScreen(activity);
        }
    }

    @Test
    public void captureSoundsTheShutterAndWritesTheNextFilteredFrame() {
        File folder = new File(Environment.getExternalStorageDirectory(), "cartoon_sketch_photo");
        folder.mkdirs();
        // Gives every media source empty media info so the shutter sound's player can be prepared
        // and started under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        CameraActivity activity = camera();

        assertTrue(activity.findViewById(R.id.cam).performClick());

        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
        // The toast is shown at click time, before any frame is written; its text puts the folder
        // path straight after "to path" with no space.
        assertEquals("IMAGE SAVED to path" + folder.getPath() + "/Image", ShadowToast.getTextOfLatestToast());
        nextFrame();
        // After one frame the static takeshot flag must be false again, so only one shot is
        // written, the first one numbered 0.
        assertFalse(JPGFileEndpoint.takeshot);
        assertEquals(640, BitmapFactory.decodeFile(new File(folder, "Image0.jpg").getPath()).getWidth());
    }

    @Test
    public void pausingStopsTheCameraFramesAndResumingStartsThemAgain() {
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        BasicFilter filter = controller.get().filterApply.getFilter();

        // Pausing must stop frames reaching the filter, and resuming must send them to that same
        // filter object again.
        controller.pause();
        assertFalse(EditingActivityTest.receivesFrames(filter, CameraActivityTest::nextFrame));

        controller.resume();
        assertTrue(EditingActivityTest.receivesFrames(filter, CameraActivityTest::nextFrame));
    }

    @Test
    public void backLeavesTheCamera() {
        CameraActivity activity = camera();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
