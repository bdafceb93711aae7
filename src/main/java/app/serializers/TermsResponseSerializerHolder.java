/*
 * Fetches TermsResponse's KSerializer from its companion object on each call; the holder has no
 * fields of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.TermsResponse;

import kotlinx.serialization.KSerializer;

public final class TermsResponseSerializerHolder {
    public final KSerializer serializer() {
        return TermsResponse.Companion.serializer();
    }
}
