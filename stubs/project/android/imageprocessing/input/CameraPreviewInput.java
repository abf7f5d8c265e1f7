/*
 * Plain stand-in for the renderer library's CameraPreviewInput: there is no device camera, so its
 * frame is a plain grey bitmap, sent as an ImageResourceInput sends its own. From its making, or
 * onResume, until onPause or the activity's destruction, it asks the view for a frame about every
 * 33 ms; the view renders only while its pipeline does.
 */
package project.android.imageprocessing.input;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import project.android.imageprocessing.FastImageProcessingView;

public class CameraPreviewInput extends ImageResourceInput implements Runnable {
    private final FastImageProcessingView view;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CameraPreviewInput(FastImageProcessingView view, Activity activity) {
        super(view, greyFrame());
        this.view = view;
        this.activity = activity;
        handler.post(this);
    }

    private static Bitmap greyFrame() {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        return frame;
    }

    public void onPause() {
        handler.removeCallbacks(this);
    }

    public void onResume() {
        handler.removeCallbacks(this);
        handler.post(this);
    }

    @Override
    public void run() {
        view.requestRender();
        if (!activity.isDestroyed()) {
            handler.postDelayed(this, 33);
        }
    }
}
