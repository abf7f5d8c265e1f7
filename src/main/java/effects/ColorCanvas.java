/*
 * Runs the input through TextureSketchFilterPaper and, in parallel, through a light sharpen, then
 * merges both with a colour blend whose output is the group's result.
 */
package effects;

import android.content.Context;

import filters.TextureSketchFilterPaper;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class ColorCanvas extends GroupFilter {

    public ColorCanvas(Context context) {
        TextureSketchFilterPaper sketchFilter = new TextureSketchFilterPaper(context);
        SharpenFilter sharpenFilter = new SharpenFilter(0.1f);
        ColourBlendFilter blendFilter = new ColourBlendFilter();

        sketchFilter.addTarget(blendFilter);

        sharpenFilter.addTarget(blendFilter);
        // Slot 0 holds the texture-sketch image and slot 1 the sharpened image. Both branches
        // start from the same input frame because both are initial filters below.
        blendFilter.registerFilterLocation(sketchFilter, 0);
        blendFilter.registerFilterLocation(sharpenFilter, 1);
        blendFilter.addTarget(this);

        registerInitialFilter(sketchFilter);
        registerInitialFilter(sharpenFilter);
        registerTerminalFilter(blendFilter);
    }
}
