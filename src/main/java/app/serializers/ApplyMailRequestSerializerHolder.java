/*
 * Fetches ApplyMailRequest's KSerializer from its companion object on each call, with no fields or
 * caching in the holder itself.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.ApplyMailRequest;

import kotlinx.serialization.KSerializer;

public final class ApplyMailRequestSerializerHolder {
    public final KSerializer serializer() {
        return ApplyMailRequest.Companion.serializer();
    }
}
