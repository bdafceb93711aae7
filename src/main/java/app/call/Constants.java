/*
 * Holds two static defaults: c_2.a, and a p2_2 provider built once from ValueLambda(12) when the
 * class loads.
 */
package app.call;

import app.render.ValueLambda;

import app.call.c_2;

import q2.p2_2;

public abstract class Constants {
    public static final c_2 defaultLocalKey = c_2.a;
    public static final p2_2 defaultProvider;

    static {
        ValueLambda valueLambda = new ValueLambda(12);
        defaultProvider = new p2_2(valueLambda);
    }
}
