/*
 * Returns the serializer for DoctorData by delegating to the DoctorData companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.DoctorData;


public final class DoctorDataCompanion {

    public final KSerializer serializer() {
        return DoctorData.Companion.serializer();
    }
}
