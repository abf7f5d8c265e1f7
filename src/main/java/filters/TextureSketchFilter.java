/*
 * Sends the input both to a threshold sketch at 0.5 and to a lookup through the white_texture
 * drawable, then joins the two results with a darken blend.
 */
package filters;

import android.content.Context;

import bribedex.cartoon.sketch.photo.R;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.blend.DarkenBlendFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;
import project.android.imageprocessing.filter.effect.ThresholdSketchFilter;

public class TextureSketchFilter extends GroupFilter{

	public TextureSketchFilter(Context c){
		ThresholdSketchFilter tc = new ThresholdSketchFilter(0.5f);
		LookupFilter ft = new LookupFilter(c, R.drawable.white_texture);
		DarkenBlendFilter db = new DarkenBlendFilter();
        tc.addTarget(db);
        ft.addTarget(db); 

        // The sketch becomes the blend's first texture and the lookup result its second.
        db.registerFilterLocation(tc,0);
        db.registerFilterLocation(ft,1); // Secondary texture 

        db.addTarget(this);
        
        this.registerInitialFilter(tc);
        // Both filters are initial, so the lookup colour-maps the unsharpened input directly,
        // unlike the variants that sharpen first.
        this.registerInitialFilter(ft); 
        this.registerTerminalFilter(db);
	}
}
