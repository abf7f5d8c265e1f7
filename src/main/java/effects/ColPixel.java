/*
 * Pixellates the input and sketches the pixellated image on one branch, and boosts saturation on a
 * second branch. A colour blend then merges the two, and its output is the group's result.
 */
package effects;

import android.content.Context;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.PixellateFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;

public class ColPixel extends GroupFilter {

    public ColPixel(Context context) {
        PixellateFilter pixelate = new PixellateFilter(0.015f,1.0f);
        SketchFilter sketchFilter = new SketchFilter();
        SaturationFilter saturationFilter = new SaturationFilter(2.0f);
        ColourBlendFilter blendFilter = new ColourBlendFilter();

        pixelate.addTarget(sketchFilter);
        sketchFilter.addTarget(blendFilter);
        saturationFilter.addTarget(blendFilter);
        // Slot 0 is the sketched branch and slot 1 the saturated one, so the blend knows which
        // texture is which.
        blendFilter.registerFilterLocation(sketchFilter, 0);
        blendFilter.registerFilterLocation(saturationFilter, 1);
        blendFilter.addTarget(this);

        // The sketch filter sits mid-chain, so it is registered as an internal filter. Only the
        // pixellate and saturation heads receive the group's input.
        registerFilter(sketchFilter);
        registerInitialFilter(pixelate);
        registerInitialFilter(saturationFilter);
        registerTerminalFilter(blendFilter);
    }
}
