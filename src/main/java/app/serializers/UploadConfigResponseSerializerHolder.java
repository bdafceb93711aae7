/*
 * Returns the KSerializer from UploadConfigResponse's companion object by delegating each
 * serializer() call to UploadConfigResponse.Companion.serializer() without caching it here.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.UploadConfigResponse;

import kotlinx.serialization.KSerializer;

public final class UploadConfigResponseSerializerHolder {
    public final KSerializer serializer() {
        return UploadConfigResponse.Companion.serializer();
    }
}
