package app.render;

import app.dispatch.DispatchEvent;

import app.dispatch2.SwitchLambda;

import app.node.NodeChainKt;

import app.node.PointerInputModifier;

import app.ui.ModifierBaseNode;

public final class PointerInputNode extends ModifierBaseNode implements PointerInputModifier {
    /**
     * Every instance returns this one shared key from traverseKey.
     */
    public static final DefaultNodeState NodeKey = new DefaultNodeState();
    public SwitchLambda handler;

    // Passes the event to this node and then to the nearest ancestor node of the same kind.
    public final void propagateDraw(DispatchEvent pointerEvent) {
        // This node handles the event before any ancestor does. Propagation stops at the first
        // node with no matching ancestor.
        this.handler.invoke(pointerEvent);
        PointerInputNode pointerInputNode = (PointerInputNode) NodeChainKt.findNearestAncestor(this);
        if (pointerInputNode != null) {
            pointerInputNode.propagateDraw(pointerEvent);
        }
    }

    @Override
    public final Object traverseKey() {
        return NodeKey;
    }
}
