/* Plain stand-in for the renderer library's ExposureFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class ExposureFilter extends BasicFilter {

    public ExposureFilter(float exposure) {
    }
}
