/* Plain stand-in for the renderer library's SobelEdgeDetectionFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.processing;

import project.android.imageprocessing.filter.BasicFilter;

public class SobelEdgeDetectionFilter extends BasicFilter {

    public SobelEdgeDetectionFilter() {
    }
}
