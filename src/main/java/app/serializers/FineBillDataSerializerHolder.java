/*
 * Fetches FineBillData's KSerializer from its companion object on each call; the holder has no
 * fields of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.FineBillData;

import kotlinx.serialization.KSerializer;

public final class FineBillDataSerializerHolder {
    public final KSerializer serializer() {
        return FineBillData.Companion.serializer();
    }
}
