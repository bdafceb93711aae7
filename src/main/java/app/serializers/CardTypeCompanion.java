/*
 * Returns, on each call, the kotlinx.serialization serializer for CardType from its companion.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CardType;


public final class CardTypeCompanion {
   public final KSerializer serializer() {
       return CardType.Companion.serializer();
   }
}
