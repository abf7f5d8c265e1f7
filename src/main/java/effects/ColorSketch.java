/*
 * Combines three branches in two blend stages. The sharpened input passes through a colour lookup
 * table, and that result is darken-blended with an adaptive threshold of the input. The darkened
 * image is then colour-blended with a saturation-adjusted copy of the input. The three heads are
 * all initial filters, so each receives the same frame. The final colour blend is terminal and
 * produces the group's output.
 */
package effects;

import android.content.Context;

import bribedex.cartoon.sketch.photo.R;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.colour.AdaptiveThresholdFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class ColorSketch extends GroupFilter {

    public ColorSketch(Context context) {
        LookupFilter lutFilter = new LookupFilter(context, R.drawable.cy2);
        AdaptiveThresholdFilter adaptiveThresholdFilter = new AdaptiveThresholdFilter();
        SharpenFilter sharpenFilter = new SharpenFilter(8);
        // Sharpening comes before the lookup, so the lookup table colours the sharpened image
        // rather than the raw one.
        sharpenFilter.addTarget(lutFilter);
        SaturationFilter saturationFilter = new SaturationFilter(1.0f);
        ColourBlendFilter blendFilter = new ColourBlendFilter();


        DarkenBlendFilter darkenBlendFilter = new DarkenBlendFilter();
        lutFilter.addTarget(darkenBlendFilter);
        adaptiveThresholdFilter.addTarget(darkenBlendFilter);
        // In the inner blend, the lookup output takes slot 0 and the threshold output takes slot
        // 1.
        darkenBlendFilter.registerFilterLocation(lutFilter,0);
        darkenBlendFilter.registerFilterLocation(adaptiveThresholdFilter,1);
        darkenBlendFilter.addTarget(blendFilter);

        saturationFilter.addTarget(blendFilter);
        // In the outer blend, the darkened result is slot 0 and the saturated copy is slot 1, so
        // the inner blend must complete before this stage can combine.
        blendFilter.registerFilterLocation(darkenBlendFilter,0);
        blendFilter.registerFilterLocation(saturationFilter,1);
        blendFilter.addTarget(this);

        // The sharpen, threshold and saturation filters are initial because they read the input
        // directly. The lookup and darken filters sit between other filters, so they are
        // registered as internal.
        registerInitialFilter(sharpenFilter);
        registerFilter(lutFilter);
        registerInitialFilter(adaptiveThresholdFilter);
        registerInitialFilter(saturationFilter);
        registerFilter(darkenBlendFilter);
        registerTerminalFilter(blendFilter);

    }
}
