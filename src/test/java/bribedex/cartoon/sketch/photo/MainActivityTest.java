/*
 * Checks the start screen under Robolectric: setup makes the tracker, the picture folder and a
 * toolbar with a white title, and the Photo and Camera buttons open the editor with matching
 * extras. With the NotInstalled extra a cross-promotion panel slides in over the toolbar; Download
 * opens a market link and Cancel slides it out. Click listeners move between the main buttons and
 * the panel only when a slide ends, and back either slides the panel out or logs one ad line and
 * finishes.
 */
package bribedex.cartoon.sketch.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity startScreen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The NotInstalled extra is what brings up the cross-promotion panel.
     */
    private static MainActivity withPanel() {
        Intent intent = new Intent().putExtra("NotInstalled", "NotInstalled");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Returns the next activity started after the click, or null if the click started none.
     */
    private static Intent click(MainActivity activity, View control) {
        assertTrue(control.performClick());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startScreenSetsUpTrackerFolderToolbarAndOpensTheEditor() {
        MainActivity activity = startScreen();

        // Asking for the tracker on the activity's application checks that the manifest's
        // application class is Analytics, since the cast fails otherwise.
        assertNotNull(((Analytics) activity.getApplication()).getDefaultTracker());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "cartoon_sketch_photo").isDirectory());
        assertNotNull(activity.getSupportActionBar());
        // Keeps the last TextView child of the toolbar as the title; with none, title stays null
        // and the colour check throws.
        TextView title = null;
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof TextView) {
                title = (TextView) activity.toolbar.getChildAt(i);
            }
        }
        assertEquals(Color.WHITE, title.getCurrentTextColor());

        Intent photo = click(activity, activity.pic);
        assertEquals(EditingActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("Gallery", photo.getStringExtra("Gallery"));
        Intent camera = click(activity, activity.vid);
        assertEquals(EditingActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("Camera", camera.getStringExtra("Camera"));
    }

    @Test
    public void cameraButtonBelowApi23OpensTheCameraScreen() {
        MainActivity activity = startScreen();
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK_INT to 22 so the branch for devices below API 23 runs; the finally puts the
        // static field back so later code doesn't see 22.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            Intent camera = click(activity, activity.vid);
            assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
            assertEquals("Camera", camera.getStringExtra("Camera"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void panelSlidesInThenDownloadOpensTheMarketAndCancelSlidesItOut() {
        MainActivity activity = withPanel();
        // With the panel up, the toolbar is hidden and isvisible is already true once setup
        // finishes.
        assertEquals(View.INVISIBLE, activity.toolbar.getVisibility());
        assertEquals(View.VISIBLE, activity.crosspromotion.getVisibility());
        assertTrue(activity.isvisible);

        Intent market = click(activity, activity.downld);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=example.crosspromo.app&hl=en", market.getDataString());

        assertTrue(activity.cancel.performClick());
        // Idling the main looper lets the slide-out run to its end before the checks that follow.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isvisible);
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertEquals(View.VISIBLE, activity.pic.getVisibility());
        assertEquals(View.VISIBLE, activity.vid.getVisibility());
    }

    @Test
    public void clickHandlersSwapOnlyWhenASlideEnds() {
        Intent intent = new Intent().putExtra("NotInstalled", "NotInstalled");
        // Only create() runs, so no slide has ended yet: the main buttons still have listeners and
        // the panel's buttons have none.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).create().get();
        assertTrue(activity.pic.hasOnClickListeners());
        assertFalse(activity.downld.hasOnClickListeners());
        assertFalse(activity.isvisible);

        // Calling onAnimationEnd directly with the in animation moves clicks to the panel; with
        // out they move back to the main buttons.
        activity.onAnimationEnd(activity.in);
        assertFalse(activity.pic.hasOnClickListeners());
        assertFalse(activity.vid.hasOnClickListeners());
        assertTrue(activity.downld.hasOnClickListeners());
        assertTrue(activity.cancel.hasOnClickListeners());

        activity.onAnimationEnd(activity.out);
        assertTrue(activity.pic.hasOnClickListeners());
        assertTrue(activity.vid.hasOnClickListeners());
        assertFalse(activity.downld.hasOnClickListeners());
        assertFalse(activity.cancel.hasOnClickListeners());
    }

    @Test
    public void backSlidesThePanelOutWhileItShows() {
        MainActivity activity = withPanel();

        activity.onBackPressed();

        // Back with the panel showing starts the out animation on it instead of finishing, and
        // logs nothing under the ad tag.
        assertSame(activity.out, activity.crosspromotion.getAnimation());
        assertFalse(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("AppBrain").isEmpty());
    }

    @Test
    public void backWithoutThePanelOffersTheExitInterstitialThenFinishes() {
        MainActivity activity = startScreen();

        activity.onBackPressed();

        // Without the panel, back logs exactly one ad line and then finishes.
        assertEquals(1, ShadowLog.getLogsForTag("AppBrain").size());
        assertTrue(activity.isFinishing());
    }
}
