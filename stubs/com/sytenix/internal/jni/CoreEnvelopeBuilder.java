/*
 * NaN in xMin marks the builder empty; the first non-empty union copies that envelope, later ones
 * widen each bound, and toGeometry gives no z.
 */
package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core envelope builder (the core library is not available): the bounds, grown by each envelope unioned in. */
public class CoreEnvelopeBuilder extends CoreGeometryBuilder {
    private double mXMin = Double.NaN;
    private double mYMin = Double.NaN;
    private double mXMax = Double.NaN;
    private double mYMax = Double.NaN;

    public CoreEnvelopeBuilder(CoreSpatialReference spatialReference) {
        super(spatialReference);
    }

    public void replaceGeometry(CoreEnvelope envelope) {
        mXMin = envelope != null ? envelope.getXMin() : Double.NaN;
        mYMin = envelope != null ? envelope.getYMin() : Double.NaN;
        mXMax = envelope != null ? envelope.getXMax() : Double.NaN;
        mYMax = envelope != null ? envelope.getYMax() : Double.NaN;
    }

    public void unionWithEnvelope(CoreEnvelope envelope) {
        if (envelope == null || envelope.getIsEmpty()) {
            return;
        }
        if (Double.isNaN(mXMin)) {
            replaceGeometry(envelope);
            return;
        }
        mXMin = Math.min(mXMin, envelope.getXMin());
        mYMin = Math.min(mYMin, envelope.getYMin());
        mXMax = Math.max(mXMax, envelope.getXMax());
        mYMax = Math.max(mYMax, envelope.getYMax());
    }

    @Override
    public boolean getIsEmpty() {
        return Double.isNaN(mXMin);
    }

    @Override
    public CoreGeometryBuilderType getObjectType() {
        return CoreGeometryBuilderType.ENVELOPEBUILDER;
    }

    @Override
    public CoreGeometry toGeometry() {
        return new CoreEnvelope(mXMin, mYMin, mXMax, mYMax, null, null, null, null, getSpatialReference());
    }
}
