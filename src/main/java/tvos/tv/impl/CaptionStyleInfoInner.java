package tvos.tv.impl;

/**
 * The JNI form of a closed caption style: each field holds the ordinal of one CcStyle value.
 * a: font style, b: font size, c: font color, d: font opacity, e: edge style, f: edge color,
 * g: foreground color, h: foreground opacity, i: background color, j: background opacity.
 */
public class CaptionStyleInfoInner {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
}
