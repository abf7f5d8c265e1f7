/* Plain stand-in for the renderer library's SoftEleganceFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class SoftEleganceFilter extends BasicFilter {

    public SoftEleganceFilter(Context context) {
    }
}
