/*
 * Plain stand-in for the renderer library's GLTextureOutputRenderer: it hands each frame, a
 * texture id, to its targets and names itself as the source.
 */
package project.android.imageprocessing.input;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.output.GLTextureInputRenderer;

public abstract class GLTextureOutputRenderer {
    private final List<GLTextureInputRenderer> targets = new ArrayList<>();

    public void addTarget(GLTextureInputRenderer target) {
        if (!targets.contains(target)) {
            targets.add(target);
        }
    }

    public void removeTarget(GLTextureInputRenderer target) {
        targets.remove(target);
    }

    /** Sends this renderer's own frame, for the renderers that make one. */
    public void drawFrame() {
    }

    protected void sendFrame(int texture, boolean newData) {
        for (GLTextureInputRenderer target : targets) {
            target.newTextureReady(texture, this, newData);
        }
    }
}
