/* Plain stand-in for the renderer library's SketchFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class SketchFilter extends BasicFilter {

    public SketchFilter() {
    }
}
