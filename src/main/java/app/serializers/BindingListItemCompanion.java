/*
 * Returns, on each call, the kotlinx.serialization serializer for BindingListItem from its
 * companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BindingListItem;


public final class BindingListItemCompanion {
   public final KSerializer serializer() {
       return BindingListItem.Companion.serializer();
   }
}
