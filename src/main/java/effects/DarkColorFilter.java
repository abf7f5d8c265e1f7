/*
 * Combines three branches in two blend stages. The sharpened input passes through TextureFilter
 * with a drawable resource, and that result is darken-blended with an adaptive threshold of the
 * input. The darkened image is then colour-burn-blended with a saturation-adjusted copy of the
 * input. The three heads are initial filters, so each gets the same frame. The burn blend is
 * terminal and yields the group's output.
 */
package effects;

import android.content.Context;

import filters.TextureFilter;

import bribedex.cartoon.sketch.photo.R;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBurnBlendFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.colour.AdaptiveThresholdFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class DarkColorFilter extends GroupFilter {

    public DarkColorFilter(Context context) {
        TextureFilter textureFilter = new TextureFilter(context, R.drawable.shd);
        AdaptiveThresholdFilter adaptiveThresholdFilter = new AdaptiveThresholdFilter();
        SharpenFilter sharpenFilter = new SharpenFilter(8);
        // The texture filter is fed by the sharpened image, so sharpening must come first in this
        // branch.
        sharpenFilter.addTarget(textureFilter);
        SaturationFilter saturationFilter = new SaturationFilter(1.0f);
        ColourBurnBlendFilter burnBlendFilter = new ColourBurnBlendFilter();


        DarkenBlendFilter darkenBlendFilter = new DarkenBlendFilter();
        textureFilter.addTarget(darkenBlendFilter);
        adaptiveThresholdFilter.addTarget(darkenBlendFilter);
        // In the darken blend, the texture output is slot 0 and the threshold output is slot 1.
        darkenBlendFilter.registerFilterLocation(textureFilter,0);
        darkenBlendFilter.registerFilterLocation(adaptiveThresholdFilter,1);
        darkenBlendFilter.addTarget(burnBlendFilter);

        saturationFilter.addTarget(burnBlendFilter);
        // In the colour burn, the darkened result is slot 0 and the saturated copy is slot 1.
        // Colour burn treats its two inputs differently, so swapping the slots changes the output.
        burnBlendFilter.registerFilterLocation(darkenBlendFilter,0);
        burnBlendFilter.registerFilterLocation(saturationFilter,1);
        burnBlendFilter.addTarget(this);

        // The texture and darken filters are fed by other filters, so they are registered as
        // internal. Only the sharpen, threshold and saturation filters receive the group's input.
        registerInitialFilter(sharpenFilter);
        registerFilter(textureFilter);
        registerInitialFilter(adaptiveThresholdFilter);
        registerInitialFilter(saturationFilter);
        registerFilter(darkenBlendFilter);
        registerTerminalFilter(burnBlendFilter);

    }
}
