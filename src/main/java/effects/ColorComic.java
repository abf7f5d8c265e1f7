/*
 * Sends the input through ColComicFilter and, in parallel, through a saturation filter. A colour
 * blend then combines the two results, and that blend is the group's output.
 */
package effects;

import android.content.Context;

import filters.ColComicFilter;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class ColorComic extends GroupFilter {

    public ColorComic(Context context) {
        ColComicFilter colComicFilter = new ColComicFilter(context);
        SaturationFilter saturationFilter = new SaturationFilter(1.0f);
        SharpenFilter sharpenFilter = new SharpenFilter(1.0f);
        ColourBlendFilter blendFilter = new ColourBlendFilter();

        colComicFilter.addTarget(blendFilter);

        saturationFilter.addTarget(blendFilter);
        // Slot 0 is the comic branch and slot 1 the saturation branch, which fixes the texture
        // order the colour blend receives.
        blendFilter.registerFilterLocation(colComicFilter, 0);
        blendFilter.registerFilterLocation(saturationFilter, 1);
        blendFilter.addTarget(this);

        // Only these two filters are registered as heads, so only they receive the group's input.
        registerInitialFilter(colComicFilter);
        registerInitialFilter(saturationFilter);
        registerTerminalFilter(blendFilter);
    }
}
