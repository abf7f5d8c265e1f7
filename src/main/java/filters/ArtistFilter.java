/*
 * Runs each frame through two colour lookup filters in series, the miss_etikate table first and
 * then the amatorka table, so the second remaps colours the first has already remapped.
 */
package filters;

import android.content.Context;

import bribedex.cartoon.sketch.photo.R;

import project.android.imageprocessing.filter.GroupFilter;
import project.android.imageprocessing.filter.colour.LookupFilter;

public class ArtistFilter extends GroupFilter {
	public ArtistFilter(Context c){
		
		LookupFilter lkf = new LookupFilter(c,R.drawable.lookup_miss_etikate);
		LookupFilter lkfr = new LookupFilter(c,R.drawable.lookup_amatorka);
		// Built but not connected to the chain
		DoubleFilter df = new DoubleFilter();
		
		lkf.addTarget(lkfr);
		
		lkfr.addTarget(this);
		// The group's input goes to the first lookup and its output comes from the second,
		// matching the chain built just above.
		this.registerInitialFilter(lkf);
		this.registerTerminalFilter(lkfr);
	}
}
