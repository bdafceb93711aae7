/*
 * Returns, on each call, the kotlinx.serialization serializer for QueryMemberResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.QueryMemberResponse;


public final class QueryMemberResponseCompanion {
   public final KSerializer serializer() {
       return QueryMemberResponse.Companion.serializer();
   }
}
