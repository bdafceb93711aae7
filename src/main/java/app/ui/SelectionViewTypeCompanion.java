/*
 * Returns the object in SelectionEntrySerializer.INSTANCE as its serializer.
 */
package app.ui;

import kotlinx.serialization.KSerializer;

public final class SelectionViewTypeCompanion {

    public final KSerializer serializer() {
        return SelectionEntrySerializer.INSTANCE;
    }
}
