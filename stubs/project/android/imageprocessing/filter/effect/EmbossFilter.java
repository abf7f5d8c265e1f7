/* Plain stand-in for the renderer library's EmbossFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.effect;

import project.android.imageprocessing.filter.BasicFilter;

public class EmbossFilter extends BasicFilter {

    public EmbossFilter(float intensity) {
    }
}
