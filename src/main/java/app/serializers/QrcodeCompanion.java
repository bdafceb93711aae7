/*
 * Returns, on each call, the kotlinx.serialization serializer for Qrcode from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.Qrcode;


public final class QrcodeCompanion {
   public final KSerializer serializer() {
       return Qrcode.Companion.serializer();
   }
}
