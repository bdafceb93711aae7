package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core horizontal-vertical transformation (the core library is not available). */
public class CoreHorizontalVerticalTransformation extends CoreDatumTransformation {
    public CoreHorizontalVerticalTransformation(String name, CoreSpatialReference inputSpatialReference,
            CoreSpatialReference outputSpatialReference) {
        super(name, inputSpatialReference, outputSpatialReference);
    }

    @Override
    public CoreDatumTransformationType getObjectType() {
        return CoreDatumTransformationType.HORIZONTALVERTICALTRANSFORMATION;
    }

    @Override
    public CoreDatumTransformation getInverse() {
        return new CoreHorizontalVerticalTransformation(getName(), getOutputSpatialReference(), getInputSpatialReference());
    }
}
