/*
 * Returns, on each call, the kotlinx.serialization serializer for OPDListItem from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.OPDListItem;


public final class OPDListItemCompanion {
   public final KSerializer serializer() {
       return OPDListItem.Companion.serializer();
   }
}
