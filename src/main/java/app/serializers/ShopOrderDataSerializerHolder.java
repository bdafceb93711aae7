/*
 * Returns the KSerializer from ShopOrderData's companion object by delegating each serializer()
 * call to ShopOrderData.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.ShopOrderData;

import kotlinx.serialization.KSerializer;

public final class ShopOrderDataSerializerHolder {
    public final KSerializer serializer() {
        return ShopOrderData.Companion.serializer();
    }
}
