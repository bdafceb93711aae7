/*
 * Returns the KSerializer for ParkingBillItem by delegating to the ParkingBillItem companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem;


public final class ParkingBillItemCompanion {

    public final KSerializer serializer() {
        return ParkingBillItem.Companion.serializer();
    }
}
