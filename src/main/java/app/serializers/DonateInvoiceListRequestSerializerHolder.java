package app.serializers;

import kotlinx.serialization.KSerializer;

public final class DonateInvoiceListRequestSerializerHolder {
    public final KSerializer serializer() {
        // Each call yields whatever INSTANCE holds; nothing is allocated here.
        return DonateInvoiceListRequestSerializer.INSTANCE;
    }
}
