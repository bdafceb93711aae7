/*
 * Returns the KSerializer from PushListRequest's companion object by delegating each serializer()
 * call to PushListRequest.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.PushListRequest;

import kotlinx.serialization.KSerializer;

public final class PushListRequestSerializerHolder {
    public final KSerializer serializer() {
        return PushListRequest.Companion.serializer();
    }
}
