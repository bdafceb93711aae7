/*
 * Fetches EsgPointRecordResponse's KSerializer from its companion object on each call, with no
 * fields or caching in the holder itself.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.EsgPointRecordResponse;

import kotlinx.serialization.KSerializer;

public final class EsgPointRecordResponseSerializerHolder {
    public final KSerializer serializer() {
        return EsgPointRecordResponse.Companion.serializer();
    }
}
