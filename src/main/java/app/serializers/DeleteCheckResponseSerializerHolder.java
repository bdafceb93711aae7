/*
 * Gives callers DeleteCheckResponse's KSerializer by forwarding each serializer() call to
 * DeleteCheckResponse.Companion.serializer(); the holder keeps no state of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.DeleteCheckResponse;

import kotlinx.serialization.KSerializer;

public final class DeleteCheckResponseSerializerHolder {
    public final KSerializer serializer() {
        return DeleteCheckResponse.Companion.serializer();
    }
}
