/*
 * Plain stand-in for the renderer library's ImageHelper: there is no GL, so a texture id stands
 * for a Bitmap held here. Ids start at 1; 0 means no texture.
 */
package project.android.imageprocessing.helper;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ImageHelper {
    private static final List<Bitmap> textures = new ArrayList<>();

    public static int bitmapToTexture(Bitmap bitmap) {
        textures.add(bitmap);
        return textures.size();
    }

    public static Bitmap textureToBitmap(int texture) {
        return textures.get(texture - 1);
    }
}
