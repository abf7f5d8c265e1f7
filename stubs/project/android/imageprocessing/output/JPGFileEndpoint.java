/*
 * Plain stand-in for the renderer library's JPGFileEndpoint: while takeshot is set, the next frame
 * is written as a JPEG to the path plus a number plus ".jpg", and takeshot is cleared. The number
 * counts up after each shot when increment is set.
 */
package project.android.imageprocessing.output;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class JPGFileEndpoint implements GLTextureInputRenderer {
    public static boolean takeshot;
    private final boolean increment;
    private final String filePath;
    private int number;

    public JPGFileEndpoint(Context context, boolean increment, String filePath, boolean storeToMedia) {
        this.increment = increment;
        this.filePath = filePath;
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        if (!takeshot) {
            return;
        }
        takeshot = false;
        try (FileOutputStream out = new FileOutputStream(filePath + number + ".jpg")) {
            ImageHelper.textureToBitmap(texture).compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("JPGFileEndpoint", "Could not write " + filePath + number + ".jpg", e);
        }
        if (increment) {
            number++;
        }
    }
}
