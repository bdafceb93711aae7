/*
 * Returns the KSerializer for DoctorAvailableTimeResponse, delegating each call to the
 * DoctorAvailableTimeResponse companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableTimeResponse;


public final class DoctorAvailableTimeResponseCompanion {

    public final KSerializer serializer() {
        return DoctorAvailableTimeResponse.Companion.serializer();
    }
}
