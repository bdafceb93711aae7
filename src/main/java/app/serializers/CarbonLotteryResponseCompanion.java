/*
 * Returns the KSerializer for CarbonLotteryResponse, delegating each call to the
 * CarbonLotteryResponse companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CarbonLotteryResponse;


public final class CarbonLotteryResponseCompanion {

    public final KSerializer serializer() {
        return CarbonLotteryResponse.Companion.serializer();
    }
}
