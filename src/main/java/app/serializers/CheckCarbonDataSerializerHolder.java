/*
 * Fetches CheckCarbonData's KSerializer from its companion object on each call; the holder has no
 * fields of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.CheckCarbonData;

import kotlinx.serialization.KSerializer;

public final class CheckCarbonDataSerializerHolder {
    public final KSerializer serializer() {
        return CheckCarbonData.Companion.serializer();
    }
}
