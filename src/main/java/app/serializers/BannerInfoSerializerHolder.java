package app.serializers;

import kotlinx.serialization.KSerializer;

public final class BannerInfoSerializerHolder {
    public final KSerializer serializer() {
        // Returns the shared INSTANCE field; no serializer is built per call.
        return BannerInfoSerializer.INSTANCE;
    }
}
