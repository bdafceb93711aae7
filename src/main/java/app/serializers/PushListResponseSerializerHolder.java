/*
 * Gives callers PushListResponse's KSerializer through its companion object, whereas
 * SerializerFactory index 0 calls the static PushListResponse.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.PushListResponse;

import kotlinx.serialization.KSerializer;

public final class PushListResponseSerializerHolder {
    public final KSerializer serializer() {
        return PushListResponse.Companion.serializer();
    }
}
