/* Plain stand-in for the renderer library's LookupFilter: no shading, see BasicFilter. */
package project.android.imageprocessing.filter.colour;

import android.content.Context;

import project.android.imageprocessing.filter.BasicFilter;

public class LookupFilter extends BasicFilter {

    public LookupFilter(Context context, int lookupResourceId) {
    }
}
