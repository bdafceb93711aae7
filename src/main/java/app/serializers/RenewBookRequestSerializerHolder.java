/*
 * Returns the KSerializer from RenewBookRequest's companion object by delegating each serializer()
 * call to RenewBookRequest.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.RenewBookRequest;

import kotlinx.serialization.KSerializer;

public final class RenewBookRequestSerializerHolder {
    public final KSerializer serializer() {
        return RenewBookRequest.Companion.serializer();
    }
}
