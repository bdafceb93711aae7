/*
 * Returns, on each call, the kotlinx.serialization serializer for TransferRequest from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.TransferRequest;


public final class TransferRequestCompanion {
   public final KSerializer serializer() {
       return TransferRequest.Companion.serializer();
   }
}
