/*
 * Hands out the PetItem serializer taken from its companion on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.PetItem;

import kotlinx.serialization.KSerializer;

public final class PetItemSerializerProvider {
   public final KSerializer serializer() {
       return PetItem.Companion.serializer();
   }
}
