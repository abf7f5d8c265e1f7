/*
 * Plain stand-in for the renderer library's GroupFilter: a frame from outside goes to the initial
 * filters, and a frame from a terminal filter goes on to the group's own targets, naming the group.
 * Inner filters are reached through their sources' targets.
 */
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class GroupFilter extends BasicFilter {
    private final List<BasicFilter> initialFilters = new ArrayList<>();
    private final List<BasicFilter> terminalFilters = new ArrayList<>();

    public void registerInitialFilter(BasicFilter filter) {
        initialFilters.add(filter);
    }

    public void registerFilter(BasicFilter filter) {
    }

    public void registerTerminalFilter(BasicFilter filter) {
        terminalFilters.add(filter);
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        if (terminalFilters.contains(source)) {
            sendFrame(texture, newData);
        } else {
            for (BasicFilter filter : initialFilters) {
                filter.newTextureReady(texture, source, newData);
            }
        }
    }
}
