/*
 * Holds a key and a value fixed at construction as a map entry; getKey and getValue return them,
 * and setValue always throws UnsupportedOperationException.
 */
package app.ui5;

import java.io.Serializable;

public final class ImmutableEntry extends GeodatabaseElementLambda implements Serializable {

    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException();
    }
}
