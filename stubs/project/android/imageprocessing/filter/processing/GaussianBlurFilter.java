/* Plain stand-in for the renderer library's GaussianBlurFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.processing;

import project.android.imageprocessing.filter.BasicFilter;

public class GaussianBlurFilter extends BasicFilter {

    public GaussianBlurFilter(float blurSize) {
    }
}
