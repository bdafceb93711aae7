/*
 * Returns, on each call, the kotlinx.serialization serializer for LoginResponse from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.LoginResponse;


public final class LoginResponseCompanion {
   public final KSerializer serializer() {
       return LoginResponse.Companion.serializer();
   }
}
