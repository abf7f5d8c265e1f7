/* Plain stand-in for the renderer library's AdaptiveThresholdFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class AdaptiveThresholdFilter extends BasicFilter {

    public AdaptiveThresholdFilter() {
    }
}
