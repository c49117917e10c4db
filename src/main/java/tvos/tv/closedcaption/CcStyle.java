/*
 * Mutable holder for one caption appearance: font, edge, foreground and background settings as
 * public fields, each null until assigned.
 */
package tvos.tv.closedcaption;

public class CcStyle {
    public CcFontStyle fontStyle;
    public CcFontSize fontSize;
    public CcColor fontColor;
    public CcOpacity fontOpacity;
    public CcFontEdgeStyle edgeStyle;
    public CcColor edgeColor;
    public CcColor fgColor;
    public CcOpacity fgOpacity;
    public CcColor bgColor;
    public CcOpacity bgOpacity;
}
