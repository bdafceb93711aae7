/*
 * Immutable triple of an i, a t_2 and a float size. The constructor takes fontSpec before
 * textStyle, the reverse of the field order.
 */
package app.text;

import k3.i;
import sf.t_2;

public final class StyledSpan {
    public final t_2 textStyle;
    public final i fontSpec;
    public final float fontSize;

    public StyledSpan(i fontSpec, t_2 textStyle, float fontSize) {
        this.fontSpec = fontSpec;
        this.textStyle = textStyle;
        this.fontSize = fontSize;
    }
}
