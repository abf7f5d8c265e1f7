/* Plain stand-in for the renderer library's PolkaDotFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class PolkaDotFilter extends BasicFilter {

    public PolkaDotFilter(float dotScaling, float fractionalWidthOfPixel, float aspectRatio) {
    }
}
