/*
 * Returns, on each call, the kotlinx.serialization serializer for ReservationInfo from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.ReservationInfo;


public final class ReservationInfoCompanion {
   public final KSerializer serializer() {
       return ReservationInfo.Companion.serializer();
   }
}
