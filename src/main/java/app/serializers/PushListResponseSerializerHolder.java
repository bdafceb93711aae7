package app.serializers;

import kotlinx.serialization.KSerializer;

public final class PushListResponseSerializerHolder {
    public final KSerializer serializer() {
        // Each call yields whatever INSTANCE holds; nothing is allocated here.
        return PushListResponseSerializer.INSTANCE;
    }
}
