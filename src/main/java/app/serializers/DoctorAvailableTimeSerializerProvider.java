/*
 * Returns the DoctorAvailableTime serializer obtained from that model's companion object on every
 * call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.DoctorAvailableTime;

import kotlinx.serialization.KSerializer;

public final class DoctorAvailableTimeSerializerProvider {
   public final KSerializer serializer() {
       return DoctorAvailableTime.Companion.serializer();
   }
}
