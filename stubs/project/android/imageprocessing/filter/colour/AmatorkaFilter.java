/* Plain stand-in for the renderer library's AmatorkaFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class AmatorkaFilter extends BasicFilter {

    public AmatorkaFilter(Context context) {
    }
}
