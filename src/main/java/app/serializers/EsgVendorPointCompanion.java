/*
 * Returns, on each call, the kotlinx.serialization serializer for EsgVendorPoint from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EsgVendorPoint;


public final class EsgVendorPointCompanion {
   public final KSerializer serializer() {
       return EsgVendorPoint.Companion.serializer();
   }
}
