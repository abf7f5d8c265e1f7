/* Plain stand-in for the renderer library's ContrastFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class ContrastFilter extends BasicFilter {

    public ContrastFilter(float contrast) {
    }
}
