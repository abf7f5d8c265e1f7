package effects;

import android.content.Context;

import filters.TextureSketchFilterPaperTwo;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.ColourBlendFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

/**
 * This has the same layout as ColorCanvas but uses the second paper texture.
 */
public class ColorGoneFilter extends GroupFilter {

    public ColorGoneFilter(Context context) {
        TextureSketchFilterPaperTwo sketchFilter = new TextureSketchFilterPaperTwo(context);
        SharpenFilter saturationFilter = new SharpenFilter(0.1f);
        ColourBlendFilter ruddyBlend = new ColourBlendFilter();

        sketchFilter.addTarget(ruddyBlend);

        saturationFilter.addTarget(ruddyBlend);
        // The sketch fills slot 0 for luminance and the 0.1-sharpened copy fills slot 1 for
        // colour. Swapping them changes the output.
        ruddyBlend.registerFilterLocation(sketchFilter, 0);
        ruddyBlend.registerFilterLocation(saturationFilter, 1);
        ruddyBlend.addTarget(this);

        registerInitialFilter(sketchFilter);
        registerInitialFilter(saturationFilter);
        registerTerminalFilter(ruddyBlend);
    }
}
