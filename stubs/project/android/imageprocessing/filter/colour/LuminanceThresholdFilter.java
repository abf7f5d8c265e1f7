/* Plain stand-in for the renderer library's LuminanceThresholdFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class LuminanceThresholdFilter extends BasicFilter {

    public LuminanceThresholdFilter(float threshold) {
    }
}
