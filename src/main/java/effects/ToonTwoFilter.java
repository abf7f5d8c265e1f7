/*
 * Applies CustomToonFilter and then raises the brightness of its result in a two-stage chain whose
 * last stage is the group's output.
 */
package effects;

import filters.CustomToonFilter;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.BrightnessFilter;

public class ToonTwoFilter extends GroupFilter {

    public ToonTwoFilter() {
        CustomToonFilter customToonFilter = new CustomToonFilter();
        BrightnessFilter brightnessFilter = new BrightnessFilter(0.15f);
        customToonFilter.addTarget(brightnessFilter);
        brightnessFilter.addTarget(this);
        registerInitialFilter(customToonFilter);
        registerTerminalFilter(brightnessFilter);
    }
}
