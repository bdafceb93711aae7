/*
 * Exposes ShopListResponse's companion-provided KSerializer through an instance method;
 * SerializerFactory index 14 fetches only its data serializer.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.ShopListResponse;

import kotlinx.serialization.KSerializer;

public final class ShopListResponseSerializerHolder {
    public final KSerializer serializer() {
        return ShopListResponse.Companion.serializer();
    }
}
