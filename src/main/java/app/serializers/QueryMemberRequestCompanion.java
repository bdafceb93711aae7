/*
 * Returns, on each call, the kotlinx.serialization serializer for QueryMemberRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.QueryMemberRequest;


public final class QueryMemberRequestCompanion {
   public final KSerializer serializer() {
       return QueryMemberRequest.Companion.serializer();
   }
}
