/*
 * Looks up an array of boolean flags for the given view class name.
 */
package mapping;

public interface FlagLookup {
    boolean[] flagsFor(String viewClassName);
}
