/*
 * Fetches UploadPartSize's KSerializer from its companion object on each call, with no fields or
 * caching in the holder.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.UploadPartSize;

import kotlinx.serialization.KSerializer;

public final class UploadPartSizeSerializerHolder {
    public final KSerializer serializer() {
        return UploadPartSize.Companion.serializer();
    }
}
