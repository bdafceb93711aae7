/*
 * Hands out the EsgAllowTime serializer taken from its companion object on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.EsgAllowTime;

import kotlinx.serialization.KSerializer;

public final class EsgAllowTimeSerializerProvider {
   public final KSerializer serializer() {
       return EsgAllowTime.Companion.serializer();
   }
}
