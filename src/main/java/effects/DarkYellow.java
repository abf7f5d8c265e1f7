/*
 * Runs the input through YellowTexture and, in parallel, through a light sharpen. A colour burn
 * blend then merges the two, and its output is the group's result.
 */
package effects;

import android.content.Context;

import filters.YellowTexture;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class DarkYellow extends GroupFilter {

    public DarkYellow(Context context) {
        YellowTexture sketchFilter = new YellowTexture(context);
        SharpenFilter sharpenFilter = new SharpenFilter(0.1f);
        ColourBurnBlendFilter burnBlendFilter = new ColourBurnBlendFilter();

        sketchFilter.addTarget(burnBlendFilter);

        sharpenFilter.addTarget(burnBlendFilter);
        // The texture branch is slot 0 and the sharpened branch is slot 1. Colour burn is not
        // symmetric, so this order shapes the result.
        burnBlendFilter.registerFilterLocation(sketchFilter, 0);
        burnBlendFilter.registerFilterLocation(sharpenFilter, 1);
        burnBlendFilter.addTarget(this);

        registerInitialFilter(sketchFilter);
        registerInitialFilter(sharpenFilter);
        registerTerminalFilter(burnBlendFilter);
    }
}
