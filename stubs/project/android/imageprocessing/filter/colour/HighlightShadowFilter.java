/* Plain stand-in for the renderer library's HighlightShadowFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import project.android.imageprocessing.filter.BasicFilter;

public class HighlightShadowFilter extends BasicFilter {

    public HighlightShadowFilter(float shadows, float highlights) {
    }
}
