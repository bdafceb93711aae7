/*
 * Holds one shared d0_2 value, created once during class initialization from a LazyInitializer.
 */
package app.lambda2;

import app.factories.LazyInitializer;

import q2.d0_2;

public abstract class ComposeDefaults {

    public static final d0_2 defaultSpec;

    static {
        LazyInitializer initializer = new LazyInitializer(22);
        defaultSpec = new d0_2(initializer);
    }
}
