/*
 * Exposes PaymentMethod's companion-provided KSerializer through an instance method and forwards
 * every call to PaymentMethod.Companion.serializer().
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod;

public final class PaymentMethodSerializer {
    public final KSerializer serializer() {
        return PaymentMethod.Companion.serializer();
    }
}
