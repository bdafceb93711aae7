/*
 * Returns, on each call, the kotlinx.serialization serializer for SendOrderData from its
 * companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.SendOrderData;


public final class SendOrderDataCompanion {
   public final KSerializer serializer() {
       return SendOrderData.Companion.serializer();
   }
}
