/*
 * Returns the KSerializer for DoctorListResponse by delegating to the DoctorListResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.DoctorListResponse;


public final class DoctorListResponseCompanion {

    public final KSerializer serializer() {
        return DoctorListResponse.Companion.serializer();
    }
}
