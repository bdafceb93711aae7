/*
 * Returns, on each call, the kotlinx.serialization serializer for FineBillItem from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.FineBillItem;


public final class FineBillItemCompanion {
   public final KSerializer serializer() {
       return FineBillItem.Companion.serializer();
   }
}
