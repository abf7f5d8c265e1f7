/* Plain stand-in for the renderer library's MonoUnsharpMaskFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.processing;

import project.android.imageprocessing.filter.BasicFilter;

public class MonoUnsharpMaskFilter extends BasicFilter {

    public MonoUnsharpMaskFilter(float blurSize, float intensity) {
    }
}
