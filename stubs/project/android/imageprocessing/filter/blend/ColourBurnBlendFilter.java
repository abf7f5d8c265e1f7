/* Plain stand-in for the renderer library's ColourBurnBlendFilter: no shading, see MultiInputFilter. */
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class ColourBurnBlendFilter extends MultiInputFilter {

    public ColourBurnBlendFilter() {
        super(2);
    }
}
