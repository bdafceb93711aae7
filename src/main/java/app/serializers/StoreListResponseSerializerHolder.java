/*
 * Returns the KSerializer from StoreListResponse's companion object by delegating each
 * serializer() call to StoreListResponse.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.StoreListResponse;

import kotlinx.serialization.KSerializer;

public final class StoreListResponseSerializerHolder {
    public final KSerializer serializer() {
        return StoreListResponse.Companion.serializer();
    }
}
