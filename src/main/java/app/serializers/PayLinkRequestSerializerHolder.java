/*
 * Fetches PayLinkRequest's KSerializer from its companion object on each call; the holder has no
 * fields of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.PayLinkRequest;

import kotlinx.serialization.KSerializer;

public final class PayLinkRequestSerializerHolder {
    public final KSerializer serializer() {
        return PayLinkRequest.Companion.serializer();
    }
}
