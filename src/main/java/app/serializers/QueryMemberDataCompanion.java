/*
 * Returns, on each call, the kotlinx.serialization serializer for QueryMemberData from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.QueryMemberData;


public final class QueryMemberDataCompanion {
   public final KSerializer serializer() {
       return QueryMemberData.Companion.serializer();
   }
}
