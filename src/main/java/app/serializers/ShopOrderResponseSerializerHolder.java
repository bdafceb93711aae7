/*
 * Gives callers ShopOrderResponse's KSerializer by forwarding each serializer() call to
 * ShopOrderResponse.Companion.serializer(); no state is held.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.ShopOrderResponse;

import kotlinx.serialization.KSerializer;

public final class ShopOrderResponseSerializerHolder {
    public final KSerializer serializer() {
        return ShopOrderResponse.Companion.serializer();
    }
}
