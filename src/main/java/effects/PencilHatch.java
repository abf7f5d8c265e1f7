/*
 * Sketches the input and then crosshatches the sketched image, and the crosshatch result is the
 * group's output.
 */
package effects;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.effect.CrosshatchFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;

public class PencilHatch extends GroupFilter {

    public PencilHatch() {
        CrosshatchFilter crosshatchFilter = new CrosshatchFilter(0.005f, 0.0025f);
        SketchFilter sketchFilter = new SketchFilter();
        // This link order means the crosshatch works on the sketch output, not on the original
        // input.
        sketchFilter.addTarget(crosshatchFilter);
        crosshatchFilter.addTarget(this);
        registerInitialFilter(sketchFilter);
        registerTerminalFilter(crosshatchFilter);
    }
}
