package bribedex.cartoon.sketch.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The splash screen's view, inflated from splashscreen_activity; it shows the layout's background.
 */
public class SplashView extends View {

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
