/* Plain stand-in for the renderer library's LevelsFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class LevelsFilter extends BasicFilter {

    public LevelsFilter(float minimum, float middle, float maximum, float minOutput, float maxOutput) {
    }
}
