/*
 * Returns, on each call, the kotlinx.serialization serializer for CheckMemberResponse from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CheckMemberResponse;


public final class CheckMemberResponseCompanion {
   public final KSerializer serializer() {
       return CheckMemberResponse.Companion.serializer();
   }
}
