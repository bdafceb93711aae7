package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core geographic transformation (the core library is not available). */
public class CoreGeographicTransformation extends CoreDatumTransformation {
    public CoreGeographicTransformation(String name, CoreSpatialReference inputSpatialReference,
            CoreSpatialReference outputSpatialReference) {
        super(name, inputSpatialReference, outputSpatialReference);
    }

    @Override
    public CoreDatumTransformationType getObjectType() {
        return CoreDatumTransformationType.GEOGRAPHICTRANSFORMATION;
    }

    @Override
    public CoreDatumTransformation getInverse() {
        return new CoreGeographicTransformation(getName(), getOutputSpatialReference(), getInputSpatialReference());
    }
}
