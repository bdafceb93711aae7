/*
 * Returns, on each call, the kotlinx.serialization serializer for MailTypeItem from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.MailTypeItem;


public final class MailTypeItemCompanion {
   public final KSerializer serializer() {
       return MailTypeItem.Companion.serializer();
   }
}
