/*
 * Exposes UploadStepRequest's companion KSerializer; RouteModelFactory index 0 instead calls
 * UploadStepRequest.createChildSerializers().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.UploadStepRequest;

import kotlinx.serialization.KSerializer;

public final class UploadStepRequestSerializerHolder {
    public final KSerializer serializer() {
        return UploadStepRequest.Companion.serializer();
    }
}
