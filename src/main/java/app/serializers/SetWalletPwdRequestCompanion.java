/*
 * Returns, on each call, the kotlinx.serialization serializer for SetWalletPwdRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.SetWalletPwdRequest;


public final class SetWalletPwdRequestCompanion {
   public final KSerializer serializer() {
       return SetWalletPwdRequest.Companion.serializer();
   }
}
