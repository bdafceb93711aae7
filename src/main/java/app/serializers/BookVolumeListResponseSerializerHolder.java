package app.serializers;

import kotlinx.serialization.KSerializer;

public final class BookVolumeListResponseSerializerHolder {
    public final KSerializer serializer() {
        // Each call yields whatever INSTANCE holds; nothing is allocated here.
        return BookVolumeListResponseSerializer.INSTANCE;
    }
}
