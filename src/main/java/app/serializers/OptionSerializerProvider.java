/*
 * Hands out the Option serializer taken from its companion on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.Option;

import kotlinx.serialization.KSerializer;

public final class OptionSerializerProvider {
   public final KSerializer serializer() {
       return Option.Companion.serializer();
   }
}
