/*
 * Sharpens at strength 5 and colour-maps through the ww lookup table. In parallel a threshold
 * sketch at 0.6 runs on the unsharpened input, and a darken blend merges the two.
 */
package filters;

import android.content.Context;

import bribedex.cartoon.sketch.photo.R;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class WhiteTexture extends GroupFilter {

	public WhiteTexture(Context c){
		ThresholdSketchFilter tc = new ThresholdSketchFilter(0.6f);
		SharpenFilter sf = new SharpenFilter(5);
		LookupFilter ft = new LookupFilter(c, R.drawable.ww);
		// The lookup takes its input from the sharpen filter, not from the group, so later it is
		// registered with registerFilter.
		sf.addTarget(ft);
		DarkenBlendFilter db = new DarkenBlendFilter();
        tc.addTarget(db);
        ft.addTarget(db); 

        // The slot order places the sketch first and the lookup result second as the blend inputs.
        db.registerFilterLocation(tc,0);
        db.registerFilterLocation(ft,1); // Secondary texture 

        db.addTarget(this);
        
        this.registerInitialFilter(sf);
        // The group's input is routed to both branch heads: the sharpen filter and the threshold
        // sketch.
        this.registerInitialFilter(tc);
        this.registerFilter(ft); 
        this.registerTerminalFilter(db);
	}
	
}
