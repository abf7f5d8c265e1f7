/* Plain stand-in for the renderer library's KuwaharaFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class KuwaharaFilter extends BasicFilter {

    public KuwaharaFilter(int radius) {
    }
}
