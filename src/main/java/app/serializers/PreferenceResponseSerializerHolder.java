/*
 * Exposes PreferenceResponse's companion-provided KSerializer through an instance method and
 * forwards every call to PreferenceResponse.Companion.serializer() without storing it.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.PreferenceResponse;

import kotlinx.serialization.KSerializer;

public final class PreferenceResponseSerializerHolder {
    public final KSerializer serializer() {
        return PreferenceResponse.Companion.serializer();
    }
}
