/*
 * Returns, on each call, the kotlinx.serialization serializer for LoginType from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.model.LoginType;

public final class LoginTypeSerializerAccessor {
   public final KSerializer serializer() {
       return LoginType.Companion.serializer();
   }
}
