/*
 * Blurs the input lightly, then runs Sobel edge detection on the blurred image, and the edge map
 * is the group's output.
 */
package effects;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.GaussianBlurFilter;
import project.android.imageprocessing.filter.processing.SobelEdgeDetectionFilter;

public class BlackBoard extends GroupFilter {

    public BlackBoard(Context context) {
        SobelEdgeDetectionFilter edgeDetectionFilter = new SobelEdgeDetectionFilter();
        GaussianBlurFilter blurFilter = new GaussianBlurFilter(.1f);
        // Blurring comes before edge detection, so the Sobel pass works on a smoothed image and
        // the order of these links matters.
        blurFilter.addTarget(edgeDetectionFilter);
        edgeDetectionFilter.addTarget(this);
        registerInitialFilter(blurFilter);
        registerTerminalFilter(edgeDetectionFilter);
    }
}
