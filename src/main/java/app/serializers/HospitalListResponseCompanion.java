/*
 * Returns the KSerializer for HospitalListResponse, delegating each call to the
 * HospitalListResponse companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.HospitalListResponse;


public final class HospitalListResponseCompanion {

    public final KSerializer serializer() {
        return HospitalListResponse.Companion.serializer();
    }
}
