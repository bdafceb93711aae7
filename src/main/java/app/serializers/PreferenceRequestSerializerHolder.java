/*
 * Fetches PreferenceRequest's KSerializer from its companion object on each call; the holder has
 * no fields of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.PreferenceRequest;

import kotlinx.serialization.KSerializer;

public final class PreferenceRequestSerializerHolder {
    public final KSerializer serializer() {
        return PreferenceRequest.Companion.serializer();
    }
}
