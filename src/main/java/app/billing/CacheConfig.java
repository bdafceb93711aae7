package app.billing;

import app.vehicle.ContentLambda;

public abstract class CacheConfig {
    /**
     * Shared instance, built once when the class loads.
     */
    public static final y2.b_2 cache = new y2.b_2(new ContentLambda(16), false, 214720177);
}
