/*
 * Modifier node that tracks focus and forwards pointer input to a child pointer-input node built
 * in the constructor from a lambda over this node. Each focus change sets isHandwritingActive, and
 * t() supplies touch bounds enlarged by four margins, converted to pixels with the current
 * density.
 */
package app.ui.handwriting;

import c2.d_2;

import c4.m_2;
import c4.n_2;
import c4.p_2;
import c4.x1_2;

import i3.e_2;
import i3.r_2;
import i3.v_2;

import w3.a0_2;
import w3.e0_2;
import w3.j_2;
import w3.k_2;

public final class HandwritingModifierNode extends m_2 implements x1_2, e_2, r_2 {
    public boolean isHandwritingActive;
    public kotlin.jvm.functions.Function0 content;
    public final e0_2 pointerInputNode;

    public HandwritingModifierNode(kotlin.jvm.functions.Function0 content) {
        this.content = content;
        // The child node is passed to b1 and then kept in a field, so O and X can forward to that
        // same instance.
        e0_2 node = a0_2.a(new d_2(this, 1));
        b1(node);
        this.pointerInputNode = node;
    }

    @Override
    public final void l(v_2 focusState) {
        this.isHandwritingActive = focusState.b();
    }

    // Expands the touch bounds by the handwriting margins, converted to pixels.
    @Override
    public final long t() {
        n_2 expansion = androidx.compose.foundation.text.handwriting.a_2.a;
        a5.c_2 density = p_2.y(this).u0;
        return c4.d_2.d(density.x0(expansion.a), density.x0(expansion.b), density.x0(expansion.c), density.x0(expansion.d));
    }

    @Override
    public final void O() {
        this.pointerInputNode.O();
    }

    @Override
    public final void X(j_2 pointerEvent, k_2 pass, long bounds) {
        this.pointerInputNode.X(pointerEvent, pass, bounds);
    }
}
