/*
 * Immutable set of four alpha values for the dragged, focused, hovered and pressed ripple states.
 * It provides field-by-field equality, a matching hash and a readable text form.
 */
package ripple;

import aa.q_2;

public final class RippleAlpha {
    public final float draggedAlpha;
    public final float focusedAlpha;
    public final float hoveredAlpha;
    public final float pressedAlpha;

    public RippleAlpha(float f, float f2, float f3, float f4) {
        this.draggedAlpha = f;
        this.focusedAlpha = f2;
        this.hoveredAlpha = f3;
        this.pressedAlpha = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        RippleAlpha rippleAlpha = (RippleAlpha) obj;
        // Fields compare with ==, so an instance holding a NaN alpha equals another object only
        // when both are the same reference.
        return this.draggedAlpha == rippleAlpha.draggedAlpha && this.focusedAlpha == rippleAlpha.focusedAlpha && this.hoveredAlpha == rippleAlpha.hoveredAlpha && this.pressedAlpha == rippleAlpha.pressedAlpha;
    }

    @Override
    public final int hashCode() {
        // The hash folds fields in the order dragged, focused, hovered, pressed. Each of the
        // middle two goes to q_2.a with the running hash and the multiplier 31.
        return Float.hashCode(this.pressedAlpha) + q_2.a(this.hoveredAlpha, q_2.a(this.focusedAlpha, Float.hashCode(this.draggedAlpha) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RippleAlpha(draggedAlpha=");
        sb.append(this.draggedAlpha);
        sb.append(", focusedAlpha=");
        sb.append(this.focusedAlpha);
        sb.append(", hoveredAlpha=");
        sb.append(this.hoveredAlpha);
        sb.append(", pressedAlpha=");
        // The last field and the closing ')' are passed to q_2.l together with the builder, giving
        // the form RippleAlpha(draggedAlpha=..., ..., pressedAlpha=...).
        return q_2.l(sb, this.pressedAlpha, ')');
    }
}
