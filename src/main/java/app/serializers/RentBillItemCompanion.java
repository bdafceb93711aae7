/*
 * Returns, on each call, the kotlinx.serialization serializer for RentBillItem from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.RentBillItem;


public final class RentBillItemCompanion {
   public final KSerializer serializer() {
       return RentBillItem.Companion.serializer();
   }
}
