/* Plain stand-in for the renderer library's ColourBlendFilter: no shading, see MultiInputFilter. */
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class ColourBlendFilter extends MultiInputFilter {

    public ColourBlendFilter() {
        super(2);
    }
}
