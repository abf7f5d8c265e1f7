/*
 * Applies a toon effect and then raises the brightness of its result, forming a two-stage chain
 * whose last stage is the group's output.
 */
package effects;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.BrightnessFilter;
import project.android.imageprocessing.filter.effect.ToonFilter;

public class CartoonFilter extends GroupFilter {

    public CartoonFilter() {
        ToonFilter toonFilter = new ToonFilter(0.25f,10);
        BrightnessFilter brightnessFilter = new BrightnessFilter(.15f);
        toonFilter.addTarget(brightnessFilter);
        brightnessFilter.addTarget(this);
        registerInitialFilter(toonFilter);
        registerTerminalFilter(brightnessFilter);
    }
}
