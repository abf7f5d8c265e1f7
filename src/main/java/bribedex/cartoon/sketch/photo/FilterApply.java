/*
 * Holds the single filter the camera screen currently applies, starting as a NoFilter so getFilter
 * returns a filter even before any setFilter call.
 */
package bribedex.cartoon.sketch.photo;

import android.content.Context;

import effects.NoFilter;

import project.android.imageprocessing.filter.BasicFilter;

public class FilterApply
{
    public BasicFilter mfilter;

    public FilterApply()
    {
        mfilter = new NoFilter();
    }
    public void setFilter(BasicFilter basicFilter)
    {
        this.mfilter = basicFilter;
    }
    public BasicFilter getNewFilter(Context ct)
    {
        return null;
    }

    public BasicFilter getFilter()
    {
        return mfilter;
    }

}
