/* Plain stand-in for the renderer library's ToonFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class ToonFilter extends BasicFilter {

    public ToonFilter(float threshold, float quantizationLevels) {
    }
}
