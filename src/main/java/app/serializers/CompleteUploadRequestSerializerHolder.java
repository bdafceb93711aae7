/*
 * Fetches CompleteUploadRequest's KSerializer from its companion object on each call, with no
 * fields or caching in the holder itself.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.CompleteUploadRequest;

import kotlinx.serialization.KSerializer;

public final class CompleteUploadRequestSerializerHolder {
    public final KSerializer serializer() {
        return CompleteUploadRequest.Companion.serializer();
    }
}
