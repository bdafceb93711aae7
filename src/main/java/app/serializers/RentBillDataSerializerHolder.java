/*
 * Gives callers RentBillData's whole-type KSerializer from its companion; SerializerFactory index
 * 4 instead fetches its records serializer.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.RentBillData;

import kotlinx.serialization.KSerializer;

public final class RentBillDataSerializerHolder {
    public final KSerializer serializer() {
        return RentBillData.Companion.serializer();
    }
}
