/*
 * Returns, on each call, the kotlinx.serialization serializer for QueryDoctorResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.QueryDoctorResponse;


public final class QueryDoctorResponseCompanion {
   public final KSerializer serializer() {
       return QueryDoctorResponse.Companion.serializer();
   }
}
