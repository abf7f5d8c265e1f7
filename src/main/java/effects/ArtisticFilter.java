/*
 * Sharpens the input and then applies a luminance threshold, so the thresholded image is what
 * leaves the group.
 */
package effects;

import android.content.Context;
import android.graphics.Bitmap;

import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.MultiplyBlendFilter;
import project.android.imageprocessing.filter.colour.LuminanceThresholdFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class ArtisticFilter extends GroupFilter {

    FastImageProcessingView view;
    Bitmap bitmap;
    public ArtisticFilter(Context context) {
        SharpenFilter sharpenFilterF = new SharpenFilter(3);

        // 0.3f is the luminance cut-off that the threshold filter uses.
        LuminanceThresholdFilter thresholdFilter = new LuminanceThresholdFilter(0.3f);
        MultiplyBlendFilter multiplyBlendFilter = new MultiplyBlendFilter();

        sharpenFilterF.addTarget(thresholdFilter);
        thresholdFilter.addTarget(this);

        // The sharpen filter is the only initial filter, so it alone sees the raw input, and only
        // the threshold filter's result is passed on from the group.
        registerInitialFilter(sharpenFilterF);
        registerTerminalFilter(thresholdFilter);
    }
}
