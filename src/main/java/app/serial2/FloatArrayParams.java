/*
 * Serializable parameters backed by float arrays. The constructor reads a presence bitmask,
 * defaults absent fields and builds a ShapeConfig from six of them. getFill and getStroke return
 * the values and offsets arrays, and resolve casts the config's result to a float array.
 */
package app.serial2;

import app.dispatch3.InternalSerializers;
import app.serial.Serializable2;
import app.types.Lazy;
import app.types.LazyThreadSafetyMode;
import kotlin.LazyKt;

@Serializable2
public final class FloatArrayParams implements Params {
    public final float[] values;
    public final float width;
    public final float[] offsets;
    public final boolean dashed;
    public final Transform startTransform;
    public final Transform endTransform;
    public final float[] keys;
    public final float[] extras;
    public final ShapeConfig config;
    /**
     * Only the fourth slot holds a lazily created serializer, from ModuleRegistry(12); the other
     * slots are null.
     */
    public static final Lazy[] $childSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ModuleRegistry(12)), null, null, null, null};
    public static final FloatArrayParamsCompanion Companion = new FloatArrayParamsCompanion();

    public FloatArrayParams(int i, float[] fArr, float[] fArr2, float f, boolean z, Transform transform, Transform transform2, float[] fArr3, float[] fArr4) {
        // Bit 4 marks width, the only required field; without it the serializer's missing-field
        // error is raised and construction stops.
        if (4 != (i & 4)) {
            InternalSerializers.throwMissingField(i, 4, FloatArrayParamsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bits 1, 2, 8, 16, 32, 64 and 128 mark values, offsets, dashed, startTransform,
        // endTransform, keys and extras; an unset bit gives null or false. For example, mask 5
        // keeps values and width and defaults the rest.
        if ((i & 1) == 0) {
            this.values = null;
        } else {
            this.values = fArr;
        }
        if ((i & 2) == 0) {
            this.offsets = null;
        } else {
            this.offsets = fArr2;
        }
        this.width = f;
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
        if ((i & 64) == 0) {
            this.keys = null;
        } else {
            this.keys = fArr3;
        }
        if ((i & 128) == 0) {
            this.extras = null;
        } else {
            this.extras = fArr4;
        }
        // keys and extras are not passed to the config, and the other fields reach it in their
        // defaulted form.
        this.config = new ShapeConfig(this.values, this.offsets, f, this.dashed, this.startTransform, this.endTransform);
    }

    @Override // app.serial2.Params
    public final Object getFill() {
        return this.values;
    }

    @Override // app.serial2.Params
    public final float getStrokeWidth() {
        return this.width;
    }

    @Override // app.serial2.Params
    public final Object getStroke() {
        return this.offsets;
    }

    @Override // app.serial2.Params
    public final Object resolve() {
        return (float[]) this.config.resolve();
    }
}
