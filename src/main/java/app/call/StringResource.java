/*
 * An o_2 subtype that forwards its key string and set to the superclass.
 */
package app.call;

import app.call.o_2;

import java.util.Set;

public final class StringResource extends o_2 {
    public StringResource(String str, Set set) {
        super(str, set);
    }
}
