/*
 * Static slots for a shared method cache and an all-null ReflectedMethods, plus an int boxing
 * helper.
 */
package app.base;

public abstract class IntBoxing {
    public static ReflectedMethods methodCache;

    public static final Integer boxInt(int i) {
        // Because new always allocates, boxInt(5) == boxInt(5) is false and only equals treats the
        // two results as the same value.
        return new Integer(i);
    }

    public static final ReflectedMethods emptyMethods = new ReflectedMethods(null, null, null);
}
