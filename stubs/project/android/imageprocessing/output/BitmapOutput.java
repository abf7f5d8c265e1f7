/* Plain stand-in for the renderer library's BitmapOutput: it calls back with a copy of each frame. */
package project.android.imageprocessing.output;

import android.graphics.Bitmap;

import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class BitmapOutput implements GLTextureInputRenderer {
    private final BitmapOutputCallback callback;

    public BitmapOutput(BitmapOutputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        callback.bitmapCreated(ImageHelper.textureToBitmap(texture).copy(Bitmap.Config.ARGB_8888, false));
    }

    public interface BitmapOutputCallback {
        void bitmapCreated(Bitmap bitmap);
    }
}
