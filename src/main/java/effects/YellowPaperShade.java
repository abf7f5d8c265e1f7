package effects;

import android.content.Context;

import filters.YellowTexture;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

/**
 * Colour-blends the yellow texture with a lightly sharpened (0.1) copy of the input, a softer
 * result than DarkYellow's colour burn.
 */
public class YellowPaperShade extends GroupFilter {

    public YellowPaperShade(Context context) {
        YellowTexture sketchFilter = new YellowTexture(context);
        SharpenFilter saturationFilter = new SharpenFilter(0.1f);
        ColourBlendFilter ruddyBlend = new ColourBlendFilter();

        sketchFilter.addTarget(ruddyBlend);

        saturationFilter.addTarget(ruddyBlend);
        // The texture fills slot 0 for luminance and the copy fills slot 1 for colour. Swapping
        // them changes the output.
        ruddyBlend.registerFilterLocation(sketchFilter, 0);
        ruddyBlend.registerFilterLocation(saturationFilter, 1);
        ruddyBlend.addTarget(this);

        registerInitialFilter(sketchFilter);
        registerInitialFilter(saturationFilter);
        registerTerminalFilter(ruddyBlend);
    }
}
