package bribedex.cartoon.sketch.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import filters.TextureFilter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import project.android.imageprocessing.filter.BasicFilter;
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
        Bitmap[] output = {null};
        filter.addTarget(new BitmapOutput(bitmap -> output[0] = bitmap));
        ImageResourceInput input = new ImageResourceInput(null, picture);
        input.addTarget(filter);
        input.drawFrame();
        return output[0];
    }

    @Test
    public void everyEffectAndFilterPassesAFrameFromItsInputToItsOutput() throws Exception {
        Bitmap picture = picture(Color.rgb(200, 40, 90));
        int built = 0;
        for (String folder : new String[]{"effects", "filters"}) {
            for (String file : new File("target/classes", folder).list()) {
                if (file.contains("$") || file.equals("TextureFilter.class")) {
                    continue;
                }
                Class<?> type = Class.forName(folder + "." + file.replace(".class", ""));
                BasicFilter filter;
                try {
                    filter = (BasicFilter) type.getConstructor(Context.class).newInstance(context);
                } catch (NoSuchMethodException takesNoContext) {
                    filter = (BasicFilter) type.getConstructor().newInstance();
                }

                Bitmap output = frameThrough(filter, picture);

                assertNotNull(type.getName(), output);
                assertEquals(type.getName(), picture.getPixel(1, 1), output.getPixel(1, 1));
                built++;
            }
        }
        assertEquals(31, built);
    }

    @Test
    public void textureFilterKeepsThePictureAtLocationZeroAndItsTextureAtOneForEachNewSource() {
        TextureFilter filter = new TextureFilter(context, R.drawable.shd);

        assertEquals(Color.RED, frameThrough(filter, picture(Color.RED)).getPixel(1, 1));
        assertEquals(Color.BLUE, frameThrough(filter, picture(Color.BLUE)).getPixel(1, 1));
    }

    @Test
    public void textureCacheKeepsTheFirstBitmapStoredForAKey() {
        TextureCache cache = new TextureCache();
        Bitmap first = picture(Color.RED);

        cache.addBitmapToMemoryCache(7, null);
        cache.addBitmapToMemoryCache(7, first);
        cache.addBitmapToMemoryCache(7, picture(Color.BLUE));

        assertSame(first, cache.getBitmapFromMemCache(7));
    }
}
