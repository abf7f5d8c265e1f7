/*
 * Plain stand-in for the renderer library's pipeline (project.android.imageprocessing): no GL.
 * While rendering, each frame asks every root renderer for its frame; the ScreenEndpoint leaves
 * the last picture here for the view to draw.
 */
package project.android.imageprocessing;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class FastImageProcessingPipeline {
    private final List<GLTextureOutputRenderer> rootRenderers = new ArrayList<>();
    private boolean rendering;
    private Bitmap screenFrame;

    public void addRootRenderer(GLTextureOutputRenderer renderer) {
        if (!rootRenderers.contains(renderer)) {
            rootRenderers.add(renderer);
        }
    }

    public void startRendering() {
        rendering = true;
    }

    public void pauseRendering() {
        rendering = false;
    }

    boolean render() {
        if (rendering) {
            for (GLTextureOutputRenderer renderer : rootRenderers) {
                renderer.drawFrame();
            }
        }
        return rendering;
    }

    public void setScreenFrame(Bitmap frame) {
        screenFrame = frame;
    }

    public Bitmap getScreenFrame() {
        return screenFrame;
    }
}
