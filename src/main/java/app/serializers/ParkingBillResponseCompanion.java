/*
 * Returns the KSerializer for ParkingBillResponse by delegating to the ParkingBillResponse
 * companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ParkingBillResponse;


public final class ParkingBillResponseCompanion {

    public final KSerializer serializer() {
        return ParkingBillResponse.Companion.serializer();
    }
}
