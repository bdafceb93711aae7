package app.ui;

import kotlinx.serialization.KSerializer;

public final class SelectionDataCompanion {

    /**
     * Returns the shared SelectionDataSerializer instance on every call.
     */
    public final KSerializer serializer() {
        return SelectionDataSerializer.INSTANCE;
    }
}
