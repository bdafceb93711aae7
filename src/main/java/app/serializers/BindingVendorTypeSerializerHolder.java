package app.serializers;

import app.serial.Serializer;
import tw.gov.dordador.imc.newtaipay.model.BindingVendorType;

public final class BindingVendorTypeSerializerHolder {

    /**
     * Returns the enum's cached serializer, read through its delegate's getValue().
     */
    public final Serializer serializer() {
        return (Serializer) BindingVendorType.$cachedSerializer$delegate.getValue();
    }
}
