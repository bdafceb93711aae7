/*
 * Returns, on each call, the kotlinx.serialization serializer for EsgVendor from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EsgVendor;


public final class EsgVendorCompanion {
   public final KSerializer serializer() {
       return EsgVendor.Companion.serializer();
   }
}
