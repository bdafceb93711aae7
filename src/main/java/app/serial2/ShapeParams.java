/*
 * Serializable shape parameters with fill and stroke colors. The constructor reads a presence
 * bitmask, defaults absent fields and builds a ShapeConfig from all of them. The getters return
 * the fill, width and stroke, and resolve casts the config's result to ColorParam.
 */
package app.serial2;

import app.dispatch3.InternalSerializers;
import app.helpers.ColorParam;
import app.serial.Serializable2;
import app.types.Lazy;
import app.types.LazyThreadSafetyMode;
import kotlin.LazyKt;

@Serializable2
public final class ShapeParams implements Params {
    public final ShapeConfig config;
    public final ColorParam fillColor;
    public final float strokeWidth;
    public final ColorParam strokeColor;
    public final boolean dashed;
    public final Transform startTransform;
    public final Transform endTransform;
    /**
     * Slots 0, 1 and 3 hold lazily created serializers from ModuleRegistry(8), (9) and (10); slots
     * 2, 4 and 5 are null.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModuleRegistry(8)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModuleRegistry(9)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModuleRegistry(10)), null, null};
    public static final ShapeParamsCompanion Companion = new ShapeParamsCompanion();

    public ShapeParams(int i, ColorParam colorParam, ColorParam colorParam2, float f, boolean z, Transform transform, Transform transform2) {
        // Bit 4 marks strokeWidth, the only required field; without it a missing-field error is
        // raised using FetchContinuation's descriptor.
        if (4 != (i & 4)) {
            InternalSerializers.throwMissingField(i, 4, FetchContinuation.INSTANCE.getDescriptor());
            throw null;
        }
        // Bits 1, 2, 8, 16 and 32 mark fillColor, strokeColor, dashed, startTransform and
        // endTransform; an unset bit gives null or false. For example, mask 6 keeps strokeColor
        // and strokeWidth, leaving fillColor null and dashed false.
        if ((i & 1) == 0) {
            this.fillColor = null;
        } else {
            this.fillColor = colorParam;
        }
        if ((i & 2) == 0) {
            this.strokeColor = null;
        } else {
            this.strokeColor = colorParam2;
        }
        this.strokeWidth = f;
        if ((i & 8) == 0) {
            this.dashed = false;
        } else {
            this.dashed = z;
        }
        if ((i & 16) == 0) {
            this.startTransform = null;
        } else {
            this.startTransform = transform;
        }
        if ((i & 32) == 0) {
            this.endTransform = null;
        } else {
            this.endTransform = transform2;
        }
        // The config gets the defaulted fields, so an absent value reaches it as null or false.
        this.config = new ShapeConfig(this.fillColor, this.strokeColor, f, this.dashed, this.startTransform, this.endTransform);
    }

    @Override // app.serial2.Params
    public final Object getFill() {
        return this.fillColor;
    }

    @Override // app.serial2.Params
    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override // app.serial2.Params
    public final Object getStroke() {
        return this.strokeColor;
    }

    @Override // app.serial2.Params
    public final Object resolve() {
        return (ColorParam) this.config.resolve();
    }
}
