/* Plain stand-in for the renderer library's HueFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class HueFilter extends BasicFilter {

    public HueFilter(float hue) {
    }
}
