/*
 * Returns, on each call, the kotlinx.serialization serializer for EsgVendorPointResponse, obtained
 * from its companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EsgVendorPointResponse;


public final class EsgVendorPointResponseCompanion {
   public final KSerializer serializer() {
       return EsgVendorPointResponse.Companion.serializer();
   }
}
