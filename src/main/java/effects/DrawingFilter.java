/*
 * Sharpens the input and feeds it to DoubleFilter on one branch, and boosts saturation on a second
 * branch. A colour blend then merges the two, and its output is the group's result.
 */
package effects;

import filters.DoubleFilter;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class DrawingFilter extends GroupFilter {

    public DrawingFilter() {
        SaturationFilter saturationFilterF = new SaturationFilter(2);
        DoubleFilter darkSketch = new DoubleFilter();
        SharpenFilter sharpenFilterF = new SharpenFilter(0.5f);
        ColourBlendFilter blend = new ColourBlendFilter();

        sharpenFilterF.addTarget(darkSketch);

        saturationFilterF.addTarget(blend);
        darkSketch.addTarget(blend);
        // The DoubleFilter output is slot 0 and the saturated copy is slot 1, fixing the texture
        // order the blend sees.
        blend.registerFilterLocation(darkSketch, 0);
        blend.registerFilterLocation(saturationFilterF, 1);
        blend.addTarget(this);

        registerInitialFilter(sharpenFilterF);
        registerInitialFilter(saturationFilterF);
        // DoubleFilter is fed by the sharpen filter, so it is registered as internal rather than
        // as a head.
        registerFilter(darkSketch);
        registerTerminalFilter(blend);
    }
}
