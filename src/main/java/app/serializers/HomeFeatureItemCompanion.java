/*
 * Returns, on each call, the kotlinx.serialization serializer for HomeFeatureItem from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.HomeFeatureItem;


public final class HomeFeatureItemCompanion {
   public final KSerializer serializer() {
       return HomeFeatureItem.Companion.serializer();
   }
}
