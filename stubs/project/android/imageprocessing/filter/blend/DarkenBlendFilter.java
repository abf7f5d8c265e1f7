/* Plain stand-in for the renderer library's DarkenBlendFilter: no shading, see MultiInputFilter. */
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class DarkenBlendFilter extends MultiInputFilter {

    public DarkenBlendFilter() {
        super(2);
    }
}
