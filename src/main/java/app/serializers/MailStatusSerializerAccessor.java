/*
 * Returns, on each call, the kotlinx.serialization serializer for MailStatus from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.MailStatus;

public final class MailStatusSerializerAccessor {
   public final KSerializer serializer() {
       return MailStatus.Companion.serializer();
   }
}
