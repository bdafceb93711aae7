/*
 * Returns, on each call, the kotlinx.serialization serializer for the ForgetSendType type from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.ForgetSendType;

public final class ForgetSendTypeSerializerAccessor {
   public final KSerializer serializer() {
       return ForgetSendType.Companion.serializer();
   }
}
