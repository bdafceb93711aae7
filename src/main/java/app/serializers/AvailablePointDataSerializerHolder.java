/*
 * Returns the KSerializer from AvailablePointData's companion object, calling
 * AvailablePointData.Companion.serializer() afresh each time serializer() runs on this holder.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.AvailablePointData;

import kotlinx.serialization.KSerializer;

public final class AvailablePointDataSerializerHolder {
    public final KSerializer serializer() {
        return AvailablePointData.Companion.serializer();
    }
}
