/* Plain stand-in for the renderer library's ScreenEndpoint: it leaves each frame with the pipeline for the view to draw. */
package project.android.imageprocessing.output;

import project.android.imageprocessing.FastImageProcessingPipeline;
import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class ScreenEndpoint implements GLTextureInputRenderer {
    private final FastImageProcessingPipeline pipeline;

    public ScreenEndpoint(FastImageProcessingPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        pipeline.setScreenFrame(ImageHelper.textureToBitmap(texture));
    }
}
