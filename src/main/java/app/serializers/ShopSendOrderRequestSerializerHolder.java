/*
 * Fetches ShopSendOrderRequest's KSerializer from its companion object on each call, with no
 * fields or caching in the holder itself.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.ShopSendOrderRequest;

import kotlinx.serialization.KSerializer;

public final class ShopSendOrderRequestSerializerHolder {
    public final KSerializer serializer() {
        return ShopSendOrderRequest.Companion.serializer();
    }
}
