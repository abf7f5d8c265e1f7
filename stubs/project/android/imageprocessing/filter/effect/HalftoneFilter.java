/* Plain stand-in for the renderer library's HalftoneFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class HalftoneFilter extends BasicFilter {

    public HalftoneFilter(float dotScaling, float aspectRatio) {
    }
}
