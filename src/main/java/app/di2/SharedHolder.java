/*
 * Singleton exposing one mutable static mk.a_2 slot, which stays null until some code assigns it.
 */
package app.di2;

public final class SharedHolder {

    public static mk.a_2 instance;

    public static final SharedHolder INSTANCE = new SharedHolder();
}
