/* Plain stand-in for the renderer library's MissEtikateFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class MissEtikateFilter extends BasicFilter {

    public MissEtikateFilter(Context context) {
    }
}
