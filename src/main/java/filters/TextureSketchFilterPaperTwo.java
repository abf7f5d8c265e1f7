/*
 * Builds the same sharpen-then-lookup and threshold-sketch branches as the paper variant, but uses
 * the yellowcolor lookup table. A darken blend combines the two branches.
 */
package filters;

import android.content.Context;

import bribedex.cartoon.sketch.photo.R;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class TextureSketchFilterPaperTwo extends GroupFilter {
	public TextureSketchFilterPaperTwo(Context c) {
		ThresholdSketchFilter tc = new ThresholdSketchFilter(0.6f);
		SharpenFilter sf = new SharpenFilter(5);
		LookupFilter ft = new LookupFilter(c, R.drawable.yellowcolor);
		// The sharpened image feeds the lookup, which makes the lookup an internal stage of the
		// group.
		sf.addTarget(ft);
		DarkenBlendFilter db = new DarkenBlendFilter();
		tc.addTarget(db);
		ft.addTarget(db);

		// The sketch output is the blend's primary texture and the yellow-mapped image its
		// secondary.
		db.registerFilterLocation(tc, 0);
		db.registerFilterLocation(ft, 1); // Secondary texture

		db.addTarget(this);

		this.registerInitialFilter(sf);
		// Only the heads of the two branches receive the group's input: the sharpen filter and the
		// sketch filter.
		this.registerInitialFilter(tc);
		this.registerFilter(ft);
		this.registerTerminalFilter(db);
	}
}
