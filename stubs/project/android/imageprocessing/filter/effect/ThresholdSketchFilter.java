/* Plain stand-in for the renderer library's ThresholdSketchFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class ThresholdSketchFilter extends BasicFilter {

    public ThresholdSketchFilter(float threshold) {
    }
}
