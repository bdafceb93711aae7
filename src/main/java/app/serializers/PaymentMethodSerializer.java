package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod;

public final class PaymentMethodSerializer {
    public final KSerializer serializer() {
        // Reads through the model's cached-serializer delegate instead of creating one here.
        return PaymentMethod.$cachedSerializer$delegate.getValue();
    }
}
