/* Plain stand-in for the renderer library's PixellateFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class PixellateFilter extends BasicFilter {

    public PixellateFilter(float fractionalWidthOfPixel, float aspectRatio) {
    }
}
