/*
 * Returns, on each call, the kotlinx.serialization serializer for CheckMemberData from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CheckMemberData;


public final class CheckMemberDataCompanion {
   public final KSerializer serializer() {
       return CheckMemberData.Companion.serializer();
   }
}
