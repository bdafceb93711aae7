/*
 * Returns, on each call, the kotlinx.serialization serializer for LoginRequest from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.LoginRequest;


public final class LoginRequestCompanion {
   public final KSerializer serializer() {
       return LoginRequest.Companion.serializer();
   }
}
