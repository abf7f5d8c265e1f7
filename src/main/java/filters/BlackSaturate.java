/*
 * Feeds the same input into an adaptive threshold and a sketch filter at the same time, then
 * multiplies the two results together in a single blend.
 */
package filters;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.MultiplyBlendFilter;
import project.android.imageprocessing.filter.colour.AdaptiveThresholdFilter;
import project.android.imageprocessing.filter.effect.SketchFilter;

public class BlackSaturate extends GroupFilter{
	public BlackSaturate() {
		AdaptiveThresholdFilter atf = new AdaptiveThresholdFilter();
		SketchFilter sf = new SketchFilter();
		MultiplyBlendFilter mbf = new MultiplyBlendFilter();
		atf.addTarget(mbf);
		sf.addTarget(mbf);
		// The slot numbers set which input the blend treats as its first texture and which as its
		// second: the threshold result goes in slot 0 and the sketch result in slot 1.
		mbf.registerFilterLocation(atf, 0);
		mbf.registerFilterLocation(sf, 1); // Secondary texture 
		mbf.addTarget(this);
		this.registerInitialFilter(atf);
		this.registerInitialFilter(sf);
		this.registerTerminalFilter(mbf);
	}
}
