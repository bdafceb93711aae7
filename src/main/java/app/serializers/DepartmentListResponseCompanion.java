/*
 * Returns, on each call, the kotlinx.serialization serializer for DepartmentListResponse, obtained
 * from its companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.DepartmentListResponse;


public final class DepartmentListResponseCompanion {
   public final KSerializer serializer() {
       return DepartmentListResponse.Companion.serializer();
   }
}
