// Colour comic: each channel posterized to five levels.
precision mediump float;
uniform sampler2D u_Texture0;
varying vec2 v_TexCoord;
void main(){
  vec4 color = texture2D(u_Texture0, v_TexCoord);
  gl_FragColor = vec4(floor(color.rgb * 4.0 + 0.5) / 4.0, color.a);
}
