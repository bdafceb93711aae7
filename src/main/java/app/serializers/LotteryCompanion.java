/*
 * Returns, on each call, the kotlinx.serialization serializer for Lottery from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.Lottery;


public final class LotteryCompanion {
   public final KSerializer serializer() {
       return Lottery.Companion.serializer();
   }
}
