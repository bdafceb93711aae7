package app.serializers;

import kotlinx.serialization.KSerializer;

public final class CompleteUploadResponseSerializerHolder {
    public final KSerializer serializer() {
        // Each call yields whatever INSTANCE holds; nothing is allocated here.
        return CompleteUploadResponseSerializer.INSTANCE;
    }
}
