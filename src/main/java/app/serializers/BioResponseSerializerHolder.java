/*
 * Fetches BioResponse's KSerializer from its companion object on each call; the holder has no
 * fields of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.BioResponse;

import kotlinx.serialization.KSerializer;

public final class BioResponseSerializerHolder {
    public final KSerializer serializer() {
        return BioResponse.Companion.serializer();
    }
}
