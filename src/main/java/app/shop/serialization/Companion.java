package app.shop.serialization;

public final class Companion {
    public final ej.a_2 serializer() {
        // Always returns the same shared serializer instance; nothing is built per call.
        return PointShopPaymentDataSerializer.INSTANCE;
    }
}
