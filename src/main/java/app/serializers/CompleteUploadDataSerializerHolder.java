/*
 * Gives callers CompleteUploadData's KSerializer by forwarding each serializer() call to
 * CompleteUploadData.Companion.serializer(); the holder keeps no state of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.CompleteUploadData;

import kotlinx.serialization.KSerializer;

public final class CompleteUploadDataSerializerHolder {
    public final KSerializer serializer() {
        return CompleteUploadData.Companion.serializer();
    }
}
