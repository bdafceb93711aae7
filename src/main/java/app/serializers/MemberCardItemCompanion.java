/*
 * Returns, on each call, the kotlinx.serialization serializer for MemberCardItem from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.MemberCardItem;


public final class MemberCardItemCompanion {
   public final KSerializer serializer() {
       return MemberCardItem.Companion.serializer();
   }
}
