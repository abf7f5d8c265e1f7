/* Plain stand-in for the renderer library's MultiplyBlendFilter: no shading, see MultiInputFilter. */
package project.android.imageprocessing.filter.blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class MultiplyBlendFilter extends MultiInputFilter {

    public MultiplyBlendFilter() {
        super(2);
    }
}
