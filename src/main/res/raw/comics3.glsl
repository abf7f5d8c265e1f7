// Comic: luminance posterized to four grey tones.
precision mediump float;
uniform sampler2D u_Texture0;
varying vec2 v_TexCoord;
const vec3 W = vec3(0.2125, 0.7154, 0.0721);
void main(){
  vec4 color = texture2D(u_Texture0, v_TexCoord);
  gl_FragColor = vec4(vec3(floor(dot(color.rgb, W) * 3.0 + 0.5) / 3.0), color.a);
}
