/*
 * Builds a runtime instance of the kotlinx.serialization JsonNames annotation from a names array,
 * so code can hold one without reading it off a declaration; equality, hashing and text all come
 * from the array contents.
 */
package app.serializers;

import kotlinx.serialization.json.JsonNames;
import app.fragment.effects.SpecialEffectsApplier;

public final class JsonNamesAnnotation implements JsonNames {
    public JsonNamesAnnotation(String[] names) {
        this.names = names;
    }
    /**
     * Holds the very array passed to the constructor, and names() returns that same reference.
     */
    public final String[] names;

    @Override
    public final String[] names() {
        return names;
    }

    @Override
    public final Class annotationType() {
        return JsonNames.class;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (!(other instanceof JsonNames)) return false;
        // The double negation reduces to Arrays.equals, so any JsonNames whose names match element
        // by element and in order counts as equal.
        return !java.util.Arrays.equals(this.names, ((JsonNames) other).names()) == false;
    }

    @Override
    public final int hashCode() {
        // Mixes the element-based array hash with a fixed constant, so equal name arrays give
        // equal hashes.
        return (java.util.Arrays.hashCode(this.names) ^ 0x17afccb8);
    }

    @Override
    public final java.lang.String toString() {
        return SpecialEffectsApplier.concat("@kotlinx.serialization.json.JsonNames(names=", java.util.Arrays.toString(this.names), ")");
    }
}
