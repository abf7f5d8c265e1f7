/*
 * Builds every class found in the compiled effects and filters packages and checks that each
 * passes a frame unchanged from input to output, that no group filter also feeds one of its entry
 * filters from inside, that TextureFilter follows each new source, and that TextureCache keeps the
 * first bitmap stored for a key. Frames go in through an ImageResourceInput and are caught by a
 * BitmapOutput.
 */
package bribedex.cartoon.sketch.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import filters.TextureFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import project.android.imageprocessing.filter.BasicFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.input.ImageResourceInput;
import project.android.imageprocessing.output.BitmapOutput;

@RunWith(RobolectricTestRunner.class)
public class EffectLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static Bitmap picture(int colour) {
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        return picture;
    }

    /** Sends one frame of the picture into the filter and returns what reaches its output. */
    private static Bitmap frameThrough(BasicFilter filter, Bitmap picture) {
        // A one-element holder, since the output lambda can't assign a local; it stays null if no
        // frame reaches the output.
        Bitmap[] output = {null};
        filter.addTarget(new BitmapOutput(bitmap -> output[0] = bitmap));
        ImageResourceInput input = new ImageResourceInput(null, picture);
        input.addTarget(filter);
        input.drawFrame();
        return output[0];
    }

    /** Every class in effects/ and filters/ but TextureFilter, built with a Context where it takes one. */
    private List<BasicFilter> effectsAndFilters() throws Exception {
        List<BasicFilter> built = new ArrayList<>();
        for (String folder : new String[]{"effects", "filters"}) {
            // Lists compiled class files under target/classes, so that folder must exist relative
            // to the working directory; File.list returns null otherwise and the loop throws
            // NullPointerException.
            for (String file : new File("target/classes", folder).list()) {
                // Names holding $ are nested or anonymous classes; TextureFilter is built with a
                // drawable id in its own test.
                if (file.contains("$") || file.equals("TextureFilter.class")) {
                    continue;
                }
                Class<?> type = Class.forName(folder + "." + file.replace(".class", ""));
                try {
                    // Tries the Context constructor first and falls back to the no-argument one; a
                    // class with neither fails the test with NoSuchMethodException.
                    built.add((BasicFilter) type.getConstructor(Context.class).newInstance(context));
                } catch (NoSuchMethodException takesNoContext) {
                    built.add((BasicFilter) type.getConstructor().newInstance());
                }
            }
        }
        return built;
    }

    @Test
    public void everyEffectAndFilterPassesAFrameFromItsInputToItsOutput() throws Exception {
        Bitmap picture = picture(Color.rgb(200, 40, 90));
        List<BasicFilter> built = effectsAndFilters();
        for (BasicFilter filter : built) {
            Bitmap output = frameThrough(filter, picture);

            assertNotNull(filter.getClass().getName(), output);
            assertEquals(filter.getClass().getName(), picture.getPixel(1, 1), output.getPixel(1, 1));
        }
        // Pins the set at 31 classes, so adding or removing an effect or filter means changing
        // this number.
        assertEquals(31, built.size());
    }

    /** Adds every renderer that a frame from this one reaches before it leaves the group. */
    private static void reached(GLTextureOutputRenderer from, GroupFilter group, Set<Object> seen) {
        // Walks the private targets lists depth-first; the seen set stops revisits so loops end,
        // and the group itself ends the walk.
        for (Object target : ReflectionHelpers.<List<?>>getField(from, "targets")) {
            if (target != group && seen.add(target) && target instanceof GLTextureOutputRenderer) {
                reached((GLTextureOutputRenderer) target, group, seen);
            }
        }
    }

    @Test
    public void noGroupHandsItsInputToAFilterThatAnotherOfItsFiltersFeeds() throws Exception {
        List<String> fedTwice = new ArrayList<>();
        for (BasicFilter filter : effectsAndFilters()) {
            if (!(filter instanceof GroupFilter)) {
                continue;
            }
            List<BasicFilter> initial = ReflectionHelpers.getField(filter, "initialFilters");
            for (BasicFilter entry : initial) {
                Set<Object> seen = new HashSet<>();
                reached(entry, (GroupFilter) filter, seen);
                // Keeping only entry filters leaves those that are also fed from inside the group:
                // if entry A feeds B and B is in initialFilters too, B gets frames twice. A group
                // is listed once per offending entry.
                seen.retainAll(initial);
                if (!seen.isEmpty()) {
                    fedTwice.add(filter.getClass().getSimpleName());
                }
            }
        }
        assertEquals(new ArrayList<String>(), fedTwice);
    }

    @Test
    public void textureFilterKeepsThePictureAtLocationZeroAndItsTextureAtOneForEachNewSource() {
        TextureFilter filter = new TextureFilter(context, R.drawable.shd);

        // Two sources in a row: the second frame must come out blue, so a picture from the first
        // source must not be kept.
        assertEquals(Color.RED, frameThrough(filter, picture(Color.RED)).getPixel(1, 1));
        assertEquals(Color.BLUE, frameThrough(filter, picture(Color.BLUE)).getPixel(1, 1));
    }

    @Test
    public void textureCacheKeepsTheFirstBitmapStoredForAKey() {
        TextureCache cache = new TextureCache();
        Bitmap first = picture(Color.RED);

        // The null put must not take key 7, since the red bitmap stored after it is what comes
        // back, and the blue put must not replace it.
        cache.addBitmapToMemoryCache(7, null);
        cache.addBitmapToMemoryCache(7, first);
        cache.addBitmapToMemoryCache(7, picture(Color.BLUE));

        assertSame(first, cache.getBitmapFromMemCache(7));
    }
}
