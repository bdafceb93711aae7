/*
 * Gives callers InitUploadRequest's KSerializer by forwarding each serializer() call to
 * InitUploadRequest.Companion.serializer(); no state is held.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.InitUploadRequest;

import kotlinx.serialization.KSerializer;

public final class InitUploadRequestSerializerHolder {
    public final KSerializer serializer() {
        return InitUploadRequest.Companion.serializer();
    }
}
