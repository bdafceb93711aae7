/*
 * Holds a Function1 callback together with a StyleSpec; both references are fixed at construction.
 */
package ui;

import kotlin.jvm.functions.Function1;

public final class StyleHolder {

    public final Function1 callback;
    public final StyleSpec style;

    public StyleHolder(Function1 callback, StyleSpec style) {
        this.callback = callback;
        this.style = style;
    }
}
