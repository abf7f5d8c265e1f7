/*
 * Builds a two-branch effect. One branch runs the input through two colour lookup tables in turn,
 * and the other runs it through DoubleFilter. A colour blend merges the two branches. Both branch
 * heads are initial filters, so each one receives the group's input, and the blend is terminal, so
 * its output is the group's result.
 */
package effects;

import android.content.Context;

import filters.DoubleFilter;

import bribedex.cartoon.sketch.photo.R;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;

public class ArtistFilterThree extends GroupFilter {

    public ArtistFilterThree(Context context) {
        LookupFilter lookupFilter = new LookupFilter(context, R.drawable.lookup_soft_elegance_1);
        LookupFilter lookupFilter2 = new LookupFilter(context, R.drawable.lookup);
        DoubleFilter doubleFilter = new DoubleFilter();

        lookupFilter.addTarget(lookupFilter2);

        ColourBlendFilter blendFilter = new ColourBlendFilter();
        lookupFilter2.addTarget(blendFilter);

        doubleFilter.addTarget(blendFilter);
        // Slot 0 takes the DoubleFilter image and slot 1 the twice-looked-up image, which fixes
        // which texture the colour blend treats as first and second.
        blendFilter.registerFilterLocation(doubleFilter, 0);
        blendFilter.registerFilterLocation(lookupFilter2, 1);
        blendFilter.addTarget(this);

        registerFilter(lookupFilter2);
        registerInitialFilter(lookupFilter);
        registerInitialFilter(doubleFilter);
        registerTerminalFilter(blendFilter);
    }
}
