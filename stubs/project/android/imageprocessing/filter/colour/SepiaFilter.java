/* Plain stand-in for the renderer library's SepiaFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class SepiaFilter extends BasicFilter {

    public SepiaFilter() {
    }
}
