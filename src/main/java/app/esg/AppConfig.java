/*
 * Builds one shared ComposableLambda, defaultConfig, once at class load, wrapped around
 * ContentLambda(18).
 */
package app.esg;

import app.vehicle.ContentLambda;
import lambdas.ComposableLambda;

public abstract class AppConfig {

    public static final ComposableLambda defaultConfig;

    static {
        ContentLambda contentLambda = new ContentLambda(18);
        defaultConfig = new ComposableLambda(contentLambda, false, 84935805);
    }
}
