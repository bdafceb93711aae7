/*
 * Exposes IdRequest's companion-provided KSerializer through an instance method and forwards every
 * call to IdRequest.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.IdRequest;

import kotlinx.serialization.KSerializer;

public final class IdRequestSerializerHolder {
    public final KSerializer serializer() {
        return IdRequest.Companion.serializer();
    }
}
