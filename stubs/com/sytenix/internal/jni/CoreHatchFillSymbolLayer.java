package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core hatch fill symbol layer (the core library is not available): its kind and the values it was given, kept. */
public class CoreHatchFillSymbolLayer extends CoreFillSymbolLayer {
    private CoreMultilayerPolylineSymbol mPolyline;
    private double mAngle;
    private double mSeparation;

    public CoreHatchFillSymbolLayer(CoreMultilayerPolylineSymbol polyline, double angle) {
        this.mPolyline = polyline;
        this.mAngle = angle;
    }

    public CoreMultilayerPolylineSymbol getPolyline() {
        return mPolyline;
    }

    public void setPolyline(CoreMultilayerPolylineSymbol value) {
        this.mPolyline = value;
    }

    public double getSeparation() {
        return mSeparation;
    }

    public void setSeparation(double value) {
        this.mSeparation = value;
    }

    public double getAngle() {
        return mAngle;
    }

    public void setAngle(double value) {
        this.mAngle = value;
    }

    @Override
    public CoreSymbolLayerType getObjectType() {
        return CoreSymbolLayerType.HATCHFILLSYMBOLLAYER;
    }
}
