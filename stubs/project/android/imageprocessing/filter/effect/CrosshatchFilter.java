/* Plain stand-in for the renderer library's CrosshatchFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class CrosshatchFilter extends BasicFilter {

    public CrosshatchFilter(float crossHatchSpacing, float lineWidth) {
    }
}
