/*
 * Plain stand-in for the renderer library's MultiInputFilter: it waits until every registered
 * location has delivered a frame, then hands location 0's frame on, as there is no shading.
 */
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class MultiInputFilter extends BasicFilter {
    protected List<GLTextureOutputRenderer> filterLocations;
    private final Map<GLTextureOutputRenderer, Integer> delivered = new HashMap<>();

    public MultiInputFilter(int numOfInputs) {
        filterLocations = new ArrayList<>(numOfInputs);
    }

    public void registerFilterLocation(GLTextureOutputRenderer filter, int location) {
        filterLocations.add(location, filter);
    }

    public void clearRegisteredFilterLocations() {
        filterLocations.clear();
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        if (!filterLocations.contains(source)) {
            return;
        }
        delivered.put(source, texture);
        if (delivered.keySet().containsAll(filterLocations)) {
            int frame = delivered.get(filterLocations.get(0));
            delivered.clear();
            sendFrame(frame, newData);
        }
    }
}
