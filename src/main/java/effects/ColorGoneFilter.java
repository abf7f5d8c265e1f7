/*
 * Runs the input through TextureSketchFilterPaperTwo and, in parallel, through a light sharpen,
 * then merges both with a colour blend whose output is the group's result.
 */
package effects;

import android.content.Context;

import filters.TextureSketchFilterPaperTwo;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class ColorGoneFilter extends GroupFilter {

    public ColorGoneFilter(Context context) {
        TextureSketchFilterPaperTwo sketchFilter = new TextureSketchFilterPaperTwo(context);
        SharpenFilter sharpenFilter = new SharpenFilter(0.1f);
        ColourBlendFilter blendFilter = new ColourBlendFilter();

        sketchFilter.addTarget(blendFilter);

        sharpenFilter.addTarget(blendFilter);
        // Slot 0 is the texture-sketch branch and slot 1 the sharpened branch. Each must be pinned
        // to a slot so the blend can tell its two inputs apart.
        blendFilter.registerFilterLocation(sketchFilter, 0);
        blendFilter.registerFilterLocation(sharpenFilter, 1);
        blendFilter.addTarget(this);

        registerInitialFilter(sketchFilter);
        registerInitialFilter(sharpenFilter);
        registerTerminalFilter(blendFilter);
    }
}
