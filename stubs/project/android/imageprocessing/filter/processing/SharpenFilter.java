/* Plain stand-in for the renderer library's SharpenFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.processing;

import project.android.imageprocessing.filter.BasicFilter;

public class SharpenFilter extends BasicFilter {

    public SharpenFilter(float sharpness) {
    }
}
