/*
 * Returns the KSerializer for ParkingBillData by delegating to the ParkingBillData companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ParkingBillData;


public final class ParkingBillDataCompanion {

    public final KSerializer serializer() {
        return ParkingBillData.Companion.serializer();
    }
}
