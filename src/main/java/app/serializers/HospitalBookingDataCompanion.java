/*
 * Returns the KSerializer for HospitalBookingData by delegating to the HospitalBookingData
 * companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.HospitalBookingData;


public final class HospitalBookingDataCompanion {

    public final KSerializer serializer() {
        return HospitalBookingData.Companion.serializer();
    }
}
