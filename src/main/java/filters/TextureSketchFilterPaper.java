/*
 * Sharpens the input at strength 5 and colour-maps it through the paperfive lookup. In parallel it
 * runs a threshold sketch at 0.6 on the raw input, then merges the two branches with a darken
 * blend.
 */
package filters;

import android.content.Context;

import bribedex.cartoon.sketch.photo.R;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;
import project.android.imageprocessing.filter.processing.SharpenFilter;

public class TextureSketchFilterPaper extends GroupFilter{

	public TextureSketchFilterPaper(Context c){
		ThresholdSketchFilter tc = new ThresholdSketchFilter(0.6f);
		SharpenFilter sf = new SharpenFilter(5);
		LookupFilter ft = new LookupFilter(c, R.drawable.paperfive);
		// The lookup receives from the sharpen filter, so the lookup is registered as internal and
		// not as initial.
		sf.addTarget(ft);
		DarkenBlendFilter db = new DarkenBlendFilter();
        tc.addTarget(db);
        ft.addTarget(db); 

        // The sketch fills blend slot 0 and the paper-mapped branch fills slot 1.
        db.registerFilterLocation(tc,0);
        db.registerFilterLocation(ft,1); // Secondary texture 

        db.addTarget(this);
        
        this.registerInitialFilter(sf);
        // The input enters through the sharpen filter and the sketch filter, which are the heads
        // of the two parallel branches.
        this.registerInitialFilter(tc);
        this.registerFilter(ft); 
        this.registerTerminalFilter(db);
	}
}
