/*
 * Gives callers AddressRequest's KSerializer by forwarding each serializer() call to
 * AddressRequest.Companion.serializer(); the holder keeps no state.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.AddressRequest;

import kotlinx.serialization.KSerializer;

public final class AddressRequestSerializerHolder {
    public final KSerializer serializer() {
        return AddressRequest.Companion.serializer();
    }
}
