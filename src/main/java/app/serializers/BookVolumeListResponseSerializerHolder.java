/*
 * Fetches BookVolumeListResponse's KSerializer from its companion object on each call, with no
 * fields or caching in the holder itself.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.BookVolumeListResponse;

import kotlinx.serialization.KSerializer;

public final class BookVolumeListResponseSerializerHolder {
    public final KSerializer serializer() {
        return BookVolumeListResponse.Companion.serializer();
    }
}
