/*
 * Exposes DonateUnit's companion-provided KSerializer through an instance method and forwards
 * every call to DonateUnit.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.DonateUnit;

import kotlinx.serialization.KSerializer;

public final class DonateUnitSerializerHolder {
    public final KSerializer serializer() {
        return DonateUnit.Companion.serializer();
    }
}
