/*
 * Runs the input through WhiteTexture and, in parallel, through a light sharpen, then merges both
 * with a colour blend whose output is the group's result.
 */
package effects;

import android.content.Context;

import filters.WhiteTexture;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class DarkWhiteTexture extends GroupFilter {

    public DarkWhiteTexture(Context context) {
        WhiteTexture sketchFilter = new WhiteTexture(context);
        SharpenFilter sharpenFilter = new SharpenFilter(0.1f);
        ColourBlendFilter blendFilter = new ColourBlendFilter();

        sketchFilter.addTarget(blendFilter);

        sharpenFilter.addTarget(blendFilter);
        // Slot 0 is the WhiteTexture branch and slot 1 the sharpened branch. This order fixes
        // which texture the colour blend uses first.
        blendFilter.registerFilterLocation(sketchFilter, 0);
        blendFilter.registerFilterLocation(sharpenFilter, 1);
        blendFilter.addTarget(this);

        registerInitialFilter(sketchFilter);
        registerInitialFilter(sharpenFilter);
        registerTerminalFilter(blendFilter);
    }
}
