/*
 * Returns, on each call, the kotlinx.serialization serializer for the OTPVerifyType type from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.OTPVerifyType;

public final class OTPVerifyTypeSerializerAccessor {
   public final KSerializer serializer() {
       return OTPVerifyType.Companion.serializer();
   }
}
