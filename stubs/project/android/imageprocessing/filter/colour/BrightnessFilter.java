/* Plain stand-in for the renderer library's BrightnessFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class BrightnessFilter extends BasicFilter {

    public BrightnessFilter(float brightness) {
    }
}
