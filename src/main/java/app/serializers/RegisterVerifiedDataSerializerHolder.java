/*
 * Exposes RegisterVerifiedData's companion-provided KSerializer through an instance method and
 * forwards every call to RegisterVerifiedData.Companion.serializer() without storing it.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.RegisterVerifiedData;

import kotlinx.serialization.KSerializer;

public final class RegisterVerifiedDataSerializerHolder {
    public final KSerializer serializer() {
        return RegisterVerifiedData.Companion.serializer();
    }
}
