/*
 * Params built directly from colors. The fill and stroke Color2 values are kept as fields, and all
 * six arguments go into a ShapeConfig. Stroke width is read from that config rather than from a
 * field of its own, and resolve casts the config's result to Color2.
 */
package app.serial2;

import app.graphics.Color2;

public final class KeyValueParams implements Params {
    public final Color2 fill;
    public final Color2 stroke;
    public final ShapeConfig config;

    public KeyValueParams(Color2 color2, Color2 color22, float f, boolean z, Transform transform, Transform transform2) {
        this.config = new ShapeConfig(color2, color22, f, z, transform, transform2);
        this.fill = color2;
        this.stroke = color22;
    }

    @Override // app.serial2.Params
    public final Object getFill() {
        return this.fill;
    }

    @Override // app.serial2.Params
    public final float getStrokeWidth() {
        return this.config.strokeWidth;
    }

    @Override // app.serial2.Params
    public final Object getStroke() {
        return this.stroke;
    }

    @Override // app.serial2.Params
    public final Object resolve() {
        return (Color2) this.config.resolve();
    }
}
