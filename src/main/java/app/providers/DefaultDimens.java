/*
 * Exposes one shared float constant, taken from p2.h_2.b at class initialization.
 */
package app.providers;

public abstract class DefaultDimens {
   public static final float size = p2.h_2.b;
}
