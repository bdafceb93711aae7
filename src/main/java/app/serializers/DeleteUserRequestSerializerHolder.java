/*
 * Fetches DeleteUserRequest's KSerializer from its companion object on each call; the holder has
 * no fields of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.DeleteUserRequest;

import kotlinx.serialization.KSerializer;

public final class DeleteUserRequestSerializerHolder {
    public final KSerializer serializer() {
        return DeleteUserRequest.Companion.serializer();
    }
}
