/* Plain stand-in for the renderer library's ImageResourceInput: its frame is its bitmap. */
package project.android.imageprocessing.input;

import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.helper.ImageHelper;

public class ImageResourceInput extends GLTextureOutputRenderer {
    private final int texture;

    public ImageResourceInput(FastImageProcessingView view, Bitmap bitmap) {
        texture = ImageHelper.bitmapToTexture(bitmap);
    }

    @Override
    public void drawFrame() {
        sendFrame(texture, true);
    }
}
