/*
 * Returns, on each call, the kotlinx.serialization serializer for LoginUserData from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.LoginUserData;


public final class LoginUserDataCompanion {
   public final KSerializer serializer() {
       return LoginUserData.Companion.serializer();
   }
}
