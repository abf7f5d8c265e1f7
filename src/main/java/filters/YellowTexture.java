/*
 * Chains a strength-5 sharpen into the crushyel lookup table and, in parallel, runs a 0.6
 * threshold sketch on the raw input, then combines the two through a darken blend.
 */
package filters;

import android.content.Context;

import bribedex.cartoon.sketch.photo.R;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class YellowTexture extends GroupFilter{

	public YellowTexture(Context c){
		ThresholdSketchFilter tc = new ThresholdSketchFilter(0.6f);
		SharpenFilter sf = new SharpenFilter(5);
		LookupFilter ft = new LookupFilter(c, R.drawable.crushyel);
		// Because the lookup receives sharpened frames, it is an internal stage rather than an
		// entry point of the group.
		sf.addTarget(ft);
		DarkenBlendFilter db = new DarkenBlendFilter();
        tc.addTarget(db);
        ft.addTarget(db); 

        // The sketch is bound as blend slot 0 and the crushyel-mapped image as slot 1.
        db.registerFilterLocation(tc,0);
        db.registerFilterLocation(ft,1); // Secondary texture 

        db.addTarget(this);
        
        this.registerInitialFilter(sf);
        // The sharpen and sketch filters both receive the group's input, while the blend alone
        // produces its output.
        this.registerInitialFilter(tc);
        this.registerFilter(ft); 
        this.registerTerminalFilter(db);
       
	}
}
