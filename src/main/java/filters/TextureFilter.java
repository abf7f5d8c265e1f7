/*
 * Maps each pixel's luminance to one quadrant of a 2x2 texture atlas decoded from a drawable. The
 * bitmap is fetched from TextureCache, or decoded as RGB_565 without density scaling and then
 * cached. It is uploaded to GL lazily on the first frame. newTextureReady sends that atlas texture
 * as input 1 and the incoming frame as input 0. destroy deletes the GL texture and resets the id
 * so a later frame would upload it again.
 */
package filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import bribedex.cartoon.sketch.photo.TextureCache;

import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class TextureFilter extends MultiInputFilter {
	String shader;

    private int textureid;
    private Bitmap textureBitmap;

	public TextureFilter(Context context, int texture) {
		// Declares two inputs: the incoming frame and the atlas texture.
		super(2);
		
		BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;

        options.inPreferredConfig = Bitmap.Config.RGB_565;
        
        // Cached bitmaps are keyed by resource id, so filters that use the same drawable share one
        // decoded bitmap.
        textureBitmap = TextureCache.getCache().getBitmapFromMemCache(texture);
        
        if (textureBitmap == null) {
        	textureBitmap = BitmapFactory.decodeResource(context.getResources(), texture, options);
        	TextureCache.getCache().addBitmapToMemoryCache(texture, textureBitmap);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The id is 0 until the first frame uploads the atlas, so nothing is deleted before that.
        if(textureid != 0)
        {
	        int tid[] = new int[1];
	        tid[0] = textureid;
	        GLES20.glDeleteTextures(1, tid, 0);
	        textureid = 0;
        }
    }

    @Override
    protected String getFragmentShader() {
        // Each quadrant is sampled at half the coordinate plus an offset. For luminance 0.5 the
        // shader takes the branch above 0.40, so coordinate (0.2, 0.8) samples (0.6, 0.4).
        // Luminance above 0.60 uses offset (0, 0), above 0.40 uses (0.5, 0), above 0.20 uses (0,
        // 0.5), and anything else uses (0.5, 0.5).
        return "precision mediump float;\n"
				+"uniform sampler2D u_Texture0;\n"
				+"uniform sampler2D u_Texture1;\n"
				+"uniform sampler2D u_Texture2;\n"
				+"varying vec2 v_TexCoord;\n"
				+"const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
        		+"void main()\n"
				+"{\n"
				+"vec3 color;\n"
				+"vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n"
				+"float gray = dot(sample4, W);\n"
				+"if(gray > 1.0)\n"
				+"color = vec3(1.0);\n"
				+"else if (gray > 0.60)\n"
				+"color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0, v_TexCoord.y/2.0)).rgb;\n"
				+"else if (gray > 0.40)\n"
				+"color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0)).rgb;\n"
				+"else if (gray > 0.20)\n"
				+"color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0, v_TexCoord.y/2.0 + 0.5)).rgb;\n"
				+"else\n"
				+"color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0  + 0.5)).rgb;\n"
				+"gl_FragColor = vec4(color, 1.0);\n"
				+"}\n";
    }

	@Override
	public void newTextureReady(int texture, GLTextureOutputRenderer source,
			boolean newData) {
		// Whenever the source changes, or no locations have been registered yet, the location map
		// is rebuilt so the frame's source is slot 0 and this filter, which provides the atlas, is
		// slot 1.
		if (this.filterLocations.size() < 2 ||
				 !source.equals(this.filterLocations.get(0))) {
				 clearRegisteredFilterLocations();
				 registerFilterLocation(source, 0);
				 registerFilterLocation(this, 1);
			 }
		// The upload is done here rather than in the constructor because it needs the GL context
		// that is current while frames are processed.
		if(textureid == 0)
		{
			textureid = ImageHelper.bitmapToTexture(textureBitmap);
		}
		// The atlas is passed with this filter as its source so that it lands in slot 1, and only
		// then is the frame passed in slot 0.
		super.newTextureReady(textureid,this,newData);
		super.newTextureReady(texture, source, newData);
	}
}
