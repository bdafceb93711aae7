/*
 * Exposes AddressData's companion-provided KSerializer through an instance method and forwards
 * every call to AddressData.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.AddressData;

import kotlinx.serialization.KSerializer;

public final class AddressDataSerializerHolder {
    public final KSerializer serializer() {
        return AddressData.Companion.serializer();
    }
}
