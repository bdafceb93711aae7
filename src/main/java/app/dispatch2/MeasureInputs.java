/*
 * Bundles the inputs that one measure pass depends on: density, layout direction, font family
 * resolver and packed constraints. The constructor reads density.a() and density.e0() once and
 * keeps them as floats next to the density object.
 */
package app.dispatch2;

// Holds the inputs of a measure pass.
public final class MeasureInputs {

    public static final DefaultsHolder SAVER = new DefaultsHolder(2);

    public final a4.a1_2 density;

    public final a5.m_2 layoutDirection;

    public final r4.e_2 fontFamilyResolver;

    public final long constraints;

    public final float densityValue;

    public final float fontScale;

    public MeasureInputs(a4.a1_2 density, a5.m_2 layoutDirection, r4.e_2 fontFamilyResolver, long constraints) {
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.fontFamilyResolver = fontFamilyResolver;
        this.constraints = constraints;
        // These are copies made at construction, so they keep the values of this pass even if the
        // density object later reports different ones.
        this.densityValue = density.a();
        this.fontScale = density.e0();
    }

    public final String toString() {
        // The constraints are printed through a5.a_2.l instead of as the raw packed long.
        return "MeasureInputs(density=" + this.density + ", densityValue=" + this.densityValue + ", fontScale=" + this.fontScale + ", layoutDirection=" + this.layoutDirection + ", fontFamilyResolver=" + this.fontFamilyResolver + ", constraints=" + a5.a_2.l(this.constraints) + ')';
    }
}
