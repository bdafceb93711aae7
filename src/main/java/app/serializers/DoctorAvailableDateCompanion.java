/*
 * Returns, on each call, the kotlinx.serialization serializer for DoctorAvailableDate from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableDate;


public final class DoctorAvailableDateCompanion {
   public final KSerializer serializer() {
       return DoctorAvailableDate.Companion.serializer();
   }
}
