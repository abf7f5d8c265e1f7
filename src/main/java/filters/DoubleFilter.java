/*
 * Applies a levels adjustment with a middle parameter of 2.5, then runs the result through a
 * sketch filter.
 */
package filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.LevelsFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;

public class DoubleFilter extends GroupFilter {

	public DoubleFilter() {
		LevelsFilter lf = new LevelsFilter(0,1,2.5f,0,1);
		SketchFilter sf= new SketchFilter();
		lf.addTarget(sf);
		sf.addTarget(this);
		
		// The levels filter is the group's entry point and the sketch filter is its output.
		this.registerInitialFilter(lf);
		this.registerTerminalFilter(sf);
		
	}
}
