/*
 * Exposes ApplyMailUUIDRequest's companion-provided KSerializer through an instance method and
 * forwards every call to ApplyMailUUIDRequest.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest;

import kotlinx.serialization.KSerializer;

public final class ApplyMailUUIDRequestSerializerHolder {
    public final KSerializer serializer() {
        return ApplyMailUUIDRequest.Companion.serializer();
    }
}
