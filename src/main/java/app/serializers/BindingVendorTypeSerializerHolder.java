/*
 * Returns the KSerializer for BindingVendorType by delegating to the BindingVendorType companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.BindingVendorType;

public final class BindingVendorTypeSerializerHolder {

    public final KSerializer serializer() {
        return BindingVendorType.Companion.serializer();
    }
}
