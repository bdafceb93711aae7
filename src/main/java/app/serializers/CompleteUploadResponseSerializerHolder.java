/*
 * Exposes CompleteUploadResponse's companion-provided KSerializer through an instance method and
 * forwards every call to CompleteUploadResponse.Companion.serializer() without storing the result.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.CompleteUploadResponse;

import kotlinx.serialization.KSerializer;

public final class CompleteUploadResponseSerializerHolder {
    public final KSerializer serializer() {
        return CompleteUploadResponse.Companion.serializer();
    }
}
