/*
 * Applies ArtistFilter, then a saturation filter, then a hue filter in one linear chain. Only the
 * first stage sees the input, and only the last stage's result leaves the group.
 */
package effects;

import android.content.Context;

import filters.ArtistFilter;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.HueFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;

public class FadeFilter extends GroupFilter {

    public FadeFilter(Context context) {
        ArtistFilter artistFilter = new ArtistFilter(context);
        SaturationFilter saturationFilterF = new SaturationFilter(0.5f);
        HueFilter hueFilter = new HueFilter(.5f);

        artistFilter.addTarget(saturationFilterF);
        saturationFilterF.addTarget(hueFilter);

        hueFilter.addTarget(this);

        registerInitialFilter(artistFilter);
        // The saturation stage sits between two filters, so it is registered as internal.
        registerFilter(saturationFilterF);
        registerTerminalFilter(hueFilter);
    }
}
