package app.push;

import app.vehicle.ContentLambda;

import y2.b_2;

/**
 * Both values are created once at class initialisation and shared: primary uses ContentLambda kind
 * 12, secondary kind 13.
 */
public abstract class PushSpecs {
    public static final b_2 primaryPainter;
    public static final b_2 secondaryPainter;

    static {
        ContentLambda vc = new ContentLambda(12);
        b_2 composableLambda = new b_2(vc, false, 1494212931);
        primaryPainter = composableLambda;
        ContentLambda vc2 = new ContentLambda(13);
        b_2 composableLambda2 = new b_2(vc2, false, 729917651);
        secondaryPainter = composableLambda2;
    }
}
