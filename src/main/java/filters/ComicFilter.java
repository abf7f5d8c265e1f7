/*
 * Works like the coloured comic chain, but starts with a saturation filter at 0.5 and ends with
 * the shader from the raw comics3 resource.
 */
package filters;

import android.content.Context;

import bribedex.cartoon.sketch.photo.R;
import bribedex.cartoon.sketch.photo.RawResourceReader;

import project.android.imageprocessing.filter.GenericFilter;
import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.SaturationFilter;
import project.android.imageprocessing.filter.processing.MonoUnsharpMaskFilter;

public class ComicFilter extends GroupFilter {

	public ComicFilter(Context c) {
		SaturationFilter sf = new SaturationFilter(0.5f);
		MonoUnsharpMaskFilter mu = new MonoUnsharpMaskFilter(1,1.0f);
		
		GenericFilter gf = new GenericFilter();
		// The fragment shader text is read from a raw resource through this Context while the
		// constructor runs.
		gf.setFragmentShader(RawResourceReader.readTextFileFromRawResource(c, R.raw.comics3));
	
		sf.addTarget(mu);
		mu.addTarget(gf);
		gf.addTarget(this);
		
		registerInitialFilter(sf);
		// The unsharp mask stage receives from the saturation filter and feeds the shader stage,
		// so it is registered as internal.
		registerFilter(mu);
		registerTerminalFilter(gf);
	}
}
