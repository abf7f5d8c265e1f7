/*
 * Plain stand-in for the renderer library's GL view: requestRender runs one frame through the
 * pipeline at once, and the view draws the picture that reached the screen.
 */
package project.android.imageprocessing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class FastImageProcessingView extends View {
    private FastImageProcessingPipeline pipeline;

    public FastImageProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPipeline(FastImageProcessingPipeline pipeline) {
        this.pipeline = pipeline;
    }

    public void requestRender() {
        if (pipeline != null && pipeline.render()) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap frame = pipeline == null ? null : pipeline.getScreenFrame();
        if (frame != null) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
