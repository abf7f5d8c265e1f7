/* Plain stand-in for the renderer library's GenericFilter: it keeps the fragment shader it is given. */
package project.android.imageprocessing.filter;

public class GenericFilter extends BasicFilter {
    private String fragmentShader;

    public void setFragmentShader(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    @Override
    protected String getFragmentShader() {
        return fragmentShader;
    }
}
