/*
 * Runs each of the three screens through its whole lifecycle under Robolectric and checks the
 * lines logged under the GoogleAnalytics tag: one start report and then two stop reports, each
 * carrying the screen's class name.
 */
package bribedex.cartoon.sketch.photo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void eachScreenReportsItsStartStopAndDestroy() {
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, EditingActivity.class, CameraActivity.class)) {
            // The log is cleared for each screen so the previous screen's reports don't leak into
            // this one's list.
            ShadowLog.clear();

            Robolectric.buildActivity(screen).setup().pause().stop().destroy();

            List<String> reports = new ArrayList<>();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
                reports.add(item.msg);
            }
            String name = screen.getSimpleName();
            // The order is exact, so an extra, missing or reordered report for MainActivity,
            // EditingActivity or CameraActivity fails here.
            assertEquals(Arrays.asList("start " + name, "stop " + name, "stop " + name), reports);
        }
    }
}
