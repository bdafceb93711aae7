package app.serializers;

import kotlinx.serialization.KSerializer;

public final class PayLinkRequestSerializerHolder {
    public final KSerializer serializer() {
        // Each call yields whatever INSTANCE holds; nothing is allocated here.
        return PayLinkRequestSerializer.INSTANCE;
    }
}
