/*
 * Returns, on each call, the kotlinx.serialization serializer for CheckMemberRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CheckMemberRequest;


public final class CheckMemberRequestCompanion {
   public final KSerializer serializer() {
       return CheckMemberRequest.Companion.serializer();
   }
}
