/*
 * Runs two branches from the same input. One sharpens at 0.5 and then colour-maps through the
 * white_shade lookup. The other is a threshold sketch at 0.6. A darken blend joins the two
 * branches.
 */
package filters;

import android.content.Context;

import bribedex.cartoon.sketch.photo.R;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class TextureDark extends GroupFilter {

	public TextureDark(Context c){
		ThresholdSketchFilter tc = new ThresholdSketchFilter(0.6f);
		SharpenFilter sf = new SharpenFilter(0.5f);
		LookupFilter ft = new LookupFilter(c, R.drawable.white_shade);
		// The lookup receives the sharpened image rather than the raw input, which is why only the
		// sharpen filter and the sketch filter are registered as initial.
		sf.addTarget(ft);
		DarkenBlendFilter db = new DarkenBlendFilter();
        tc.addTarget(db);
        ft.addTarget(db); 

        // The sketch goes in blend slot 0 and the colour-mapped branch in slot 1.
        db.registerFilterLocation(tc,0);
        db.registerFilterLocation(ft,1); // Secondary texture 

        db.addTarget(this);
        
        this.registerInitialFilter(sf);
        this.registerInitialFilter(tc);
        this.registerFilter(ft); 
        this.registerTerminalFilter(db);
       
	}
}
