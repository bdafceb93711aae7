/*
 * Returns, on each call, the kotlinx.serialization serializer for UrlData from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.UrlData;


public final class UrlDataCompanion {
   public final KSerializer serializer() {
       return UrlData.Companion.serializer();
   }
}
