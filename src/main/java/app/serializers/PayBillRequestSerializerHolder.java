/*
 * Gives callers PayBillRequest's KSerializer by forwarding each serializer() call to
 * PayBillRequest.Companion.serializer(); no state is held.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.PayBillRequest;

import kotlinx.serialization.KSerializer;

public final class PayBillRequestSerializerHolder {
    public final KSerializer serializer() {
        return PayBillRequest.Companion.serializer();
    }
}
