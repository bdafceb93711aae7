package app.serializers;

import kotlinx.serialization.KSerializer;

public final class ShopOrderResponseSerializerHolder {
    public final KSerializer serializer() {
        // Each call yields whatever INSTANCE holds; nothing is allocated here.
        return ShopOrderResponseSerializer.INSTANCE;
    }
}
