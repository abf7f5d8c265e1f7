/*
 * Checks that SplashScreenActivity shows its SplashView, waits exactly 2000 ms on the main looper,
 * then finishes and starts MainActivity. It also checks that the saved "PaperArtist" preference
 * decides whether the "NotInstalled" extra is passed. Each test creates the activity first and
 * then calls nextScreenAfterSplash, because the start only happens once the looper is idled.
 * paperArtistFlag reads the same preference file the splash writes to.
 */
package bribedex.cartoon.sketch.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private static Intent nextScreenAfterSplash(SplashScreenActivity splash) {
        // Idling 1999 ms and then 1 more pins the delay: nothing has started at 1999 ms, and the
        // start must come by 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // The splash finishes itself as it hands over, so pressing back cannot return to it.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static boolean paperArtistFlag() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("CARTOON_SKETCH_PHOTO_CAMERA", Context.MODE_PRIVATE)
                .getBoolean("PaperArtist", false);
    }

    @Test
    public void splashShowsItsViewThenOpensMainWithTheNotInstalledExtra() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
        assertTrue(splash.findViewById(R.id.splashview) instanceof SplashView);
        assertEquals(splash.findViewById(R.id.splashview), splash.gifView);

        Intent next = nextScreenAfterSplash(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NotInstalled", next.getStringExtra("NotInstalled"));
        assertFalse(paperArtistFlag());
    }

    @Test
    public void installedCompanionSetsTheFlagAndMainOpensWithoutTheExtra() {
        PackageInfo companion = new PackageInfo();
        companion.packageName = "bribedex.paper.artist.photoeditor";
        // Registering this package name through the shadow package manager makes the companion
        // look installed when the splash is created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(companion);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();

        assertTrue(paperArtistFlag());
        assertFalse(nextScreenAfterSplash(splash).hasExtra("NotInstalled"));
    }

    @Test
    public void flagFoundOnAnEarlierLaunchStaysSetWhenTheCompanionIsGone() {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("CARTOON_SKETCH_PHOTO_CAMERA", Context.MODE_PRIVATE)
                .edit().putBoolean("PaperArtist", true).commit();

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();

        assertTrue(paperArtistFlag());
        assertFalse(nextScreenAfterSplash(splash).hasExtra("NotInstalled"));
    }
}
