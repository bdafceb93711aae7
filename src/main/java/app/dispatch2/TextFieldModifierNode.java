/*
 * Node that registers itself as the TextInputHolder's textInputModifierNode when attached and asks
 * the holder to detach it when detached. It keeps an input session and a state source, and records
 * the latest coordinates in a Compose mutable state that starts as null.
 */
package app.dispatch2;

import app.flow2.p2_2;

import app.provider.z1_2;

public final class TextFieldModifierNode extends c3.q_2 implements p2_2, c4.k_2, c4.q_2 {

    public z1_2 inputSession;
    public w1.a1_2 stateSource;
    public TextInputHolder node;
    public final androidx.compose.runtime.MutableState valueState;

    public TextFieldModifierNode(TextInputHolder node, w1.a1_2 stateSource, z1_2 inputSession) {
        this.node = node;
        this.stateSource = stateSource;
        this.inputSession = inputSession;
        this.valueState = runtime.ComposeEffects.mutableStateOf(null);
    }

    @Override
    public final void T0() {
        TextInputHolder node = this.node;
        // If another node is already registered, the message is reported but the field is still
        // overwritten with this node.
        if (node.textInputModifierNode != null) {
            m1.a_2.c("Expected textInputModifierNode to be null");
        }
        node.textInputModifierNode = this;
    }

    @Override
    public final void U0() {
        this.node.detach(this);
    }

    @Override
    public final void j(c4.j1_2 state) {
        this.valueState.setValue(state);
    }
}
