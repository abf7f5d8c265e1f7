/*
 * Sends the input to a threshold sketch at 0.25 and, in parallel, to a saturation boost of 2.0,
 * then multiplies the two results together in one blend.
 */
package filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.MultiplyBlendFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;

public class CustomToonFilter extends GroupFilter{

	public CustomToonFilter() {
		ThresholdSketchFilter f1 = new ThresholdSketchFilter(0.25f);
        SaturationFilter f2 = new SaturationFilter(2.0f);				
        MultiplyBlendFilter f3 = new MultiplyBlendFilter();
        f1.addTarget(f3);
        f2.addTarget(f3); 

        // The sketch output becomes the blend's first texture and the saturated colour its second.
        f3.registerFilterLocation(f1,0);
        f3.registerFilterLocation(f2,1); // Secondary texture 

        f3.addTarget(this);
        
        this.registerInitialFilter(f1);
        // Both branches are registered as initial filters, so each one receives the group's input
        // directly.
        this.registerInitialFilter(f2); 
        this.registerTerminalFilter(f3);
	}

}
