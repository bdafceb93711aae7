/*
 * Returns, on each call, the kotlinx.serialization serializer for BorrowInfo from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BorrowInfo;


public final class BorrowInfoCompanion {
   public final KSerializer serializer() {
       return BorrowInfo.Companion.serializer();
   }
}
