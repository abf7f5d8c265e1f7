/* Plain stand-in for the renderer library's SaturationFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class SaturationFilter extends BasicFilter {

    public SaturationFilter(float saturation) {
    }
}
