/*
 * Wraps one sharpen filter with a very small amount; that filter is both the group's only entry
 * and its output.
 */
package effects;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class NoFilter extends GroupFilter {

    public NoFilter() {
        SharpenFilter sharpenFilterF = new SharpenFilter(0.01f);
        sharpenFilterF.addTarget(this);
        registerInitialFilter(sharpenFilterF);
        registerTerminalFilter(sharpenFilterF);
    }
}
