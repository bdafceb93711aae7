/*
 * Returns the KSerializer for HgExchangeRequest by delegating to the HgExchangeRequest companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRequest;


public final class HgExchangeRequestCompanion {

    public final KSerializer serializer() {
        return HgExchangeRequest.Companion.serializer();
    }
}
