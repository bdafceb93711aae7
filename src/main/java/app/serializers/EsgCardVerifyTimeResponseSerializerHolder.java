/*
 * Returns the KSerializer from EsgCardVerifyTimeResponse's companion object by delegating each
 * serializer() call to EsgCardVerifyTimeResponse.Companion.serializer() without caching it here.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.EsgCardVerifyTimeResponse;

import kotlinx.serialization.KSerializer;

public final class EsgCardVerifyTimeResponseSerializerHolder {
    public final KSerializer serializer() {
        return EsgCardVerifyTimeResponse.Companion.serializer();
    }
}
