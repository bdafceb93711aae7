/*
 * Exposes ExpiringPointData's companion-provided KSerializer through an instance method and
 * forwards every call to ExpiringPointData.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.ExpiringPointData;

import kotlinx.serialization.KSerializer;

public final class ExpiringPointDataSerializerHolder {
    public final KSerializer serializer() {
        return ExpiringPointData.Companion.serializer();
    }
}
