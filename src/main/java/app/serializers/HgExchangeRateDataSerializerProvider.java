/*
 * Hands out the HgExchangeRateData serializer taken from its companion object on each call.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData;

import kotlinx.serialization.KSerializer;

public final class HgExchangeRateDataSerializerProvider {
   public final KSerializer serializer() {
       return HgExchangeRateData.Companion.serializer();
   }
}
