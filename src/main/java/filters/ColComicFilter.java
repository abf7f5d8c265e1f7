/*
 * Builds a three-stage chain: contrast, then mono unsharp masking, then a custom fragment shader
 * read from the raw comics resource.
 */
package filters;

import android.content.Context;

import bribedex.cartoon.sketch.photo.R;
import bribedex.cartoon.sketch.photo.RawResourceReader;

import project.android.imageprocessing.filter.GenericFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.ContrastFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class ColComicFilter extends GroupFilter {

	public ColComicFilter(Context c) {
		ContrastFilter cf = new ContrastFilter(1);
		MonoUnsharpMaskFilter mu = new MonoUnsharpMaskFilter(1,1.0f);
		
		GenericFilter gf = new GenericFilter();
		// The shader source is loaded from a raw resource when the filter is built, so the
		// resource has to be readable through this Context.
		gf.setFragmentShader(RawResourceReader.readTextFileFromRawResource(c, R.raw.comics));
	
		cf.addTarget(mu);
		mu.addTarget(gf);
		gf.addTarget(this);
		
		registerInitialFilter(cf);
		// The unsharp mask stage sits in the middle, so it is registered as an internal filter
		// rather than as an entry or an exit.
		registerFilter(mu);
		registerTerminalFilter(gf);
	}
}
