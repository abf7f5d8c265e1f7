/*
 * Changes saturation, brightness and contrast in a single fragment-shader pass. The three setters
 * only store floats. initShaderHandles resolves each uniform by name once the program is linked,
 * and passShaderValues uploads the stored values on every draw, so a setter call takes effect at
 * the next render. The defaults of 1, 1 and 0 leave the image unchanged.
 */
package filters;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

/**
 * A filter to adjust brightness, contrast and saturation.
 */
public class BasicAdjustmentsFilter extends BasicFilter {

    private static final String UNIFORM_SATURATION = "u_Saturation";
    private float saturation = 1f;
    private int saturationHandle;

    private static final String UNIFORM_CONTRAST = "u_Contrast";
    private float contrast = 1f;
    private int contrastHandle;

    private static final String UNIFORM_BRIGHTNESS = "u_Brightness";
    private float brightness = 0f;
    private int brightnessHandle;

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    protected String getFragmentShader() {
        // The steps run in a fixed order: saturation first, then brightness, then contrast.
        // Saturation mixes toward the weighted luminance and is skipped when it is exactly 1.0.
        // Brightness is added to each channel. Contrast stretches around 0.5, so a channel of 0.6
        // with brightness 0.1 and contrast 2 becomes (0.7 - 0.5) * 2 + 0.5 = 0.9.
        return "precision mediump float;\n"
        		+ "uniform sampler2D u_Texture0;\n"
        		+ "uniform float u_Saturation;\n"
        		+ "uniform float u_Contrast;\n"
        		+ "uniform float u_Brightness;\n"
        		+ "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n"
        		+ "varying vec2 v_TexCoord;\n"
        		+ "void main(){\n"
        		+ "  vec4 lutColor = texture2D(u_Texture0,v_TexCoord);\n"
	            + "  if (u_Saturation != 1.0)\n"
	            + "  {\n"
	            + "   float luminance = dot(lutColor.rgb, luminanceWeighting);\n"
	            + "   vec3 greyScaleColor = vec3(luminance);\n"
	            + "   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, u_Saturation), lutColor.a);\n"
	            + "  }\n"
	            + "  vec4 br = vec4(u_Brightness, u_Brightness, u_Brightness, 1);\n"
	            + "  lutColor = lutColor + br;\n"
        		+ "  gl_FragColor = vec4(((lutColor.rgb - vec3(0.5)) * u_Contrast + vec3(0.5)), lutColor.a);\n"
        		+ "}\n";
    }
    
    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        // Each lookup name has to match a uniform declared in getFragmentShader, or the handle
        // will not refer to that uniform.
        saturationHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_SATURATION);
        contrastHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_CONTRAST);
        brightnessHandle = GLES20.glGetUniformLocation(programHandle, UNIFORM_BRIGHTNESS);
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        // These uniforms are re-sent each pass because the fields may have changed since the last
        // draw.
        GLES20.glUniform1f(saturationHandle, saturation);
        GLES20.glUniform1f(contrastHandle, contrast);
        GLES20.glUniform1f(brightnessHandle, brightness);
    }
    
    /**
     * set brightness intensity 
     * @param brightness 0 is unadjusted
     */
    public void setBrightness(float brightness) {
    	this.brightness = brightness;
    }

    /**
     * Set contrast intensity 
     * @param contrast 1 is unadjusted
     */
    public void setContrast(float contrast) {
    	this.contrast = contrast;
    }

    /**
     * Set saturation intensity 
     * @param saturation 1 is unadjusted
     */
    public void setSaturation(float saturation) {
    	this.saturation = saturation;
    }

}
