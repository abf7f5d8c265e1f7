/*
 * Plain stand-in for the renderer library's BasicFilter: there is no shading, so each frame goes on
 * to the targets as it came, with this filter named as its source. The shader hooks stay for
 * subclasses to override; nothing calls them here.
 */
package project.android.imageprocessing.filter;

import project.android.imageprocessing.input.GLTextureOutputRenderer;
import project.android.imageprocessing.output.GLTextureInputRenderer;

public class BasicFilter extends GLTextureOutputRenderer implements GLTextureInputRenderer {
    protected int programHandle;

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        sendFrame(texture, newData);
    }

    protected String getFragmentShader() {
        return null;
    }

    protected void initShaderHandles() {
    }

    protected void passShaderValues() {
    }

    public void destroy() {
    }
}
