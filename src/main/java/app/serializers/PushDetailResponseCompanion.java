/*
 * Returns the KSerializer for PushDetailResponse by delegating to the PushDetailResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PushDetailResponse;


public final class PushDetailResponseCompanion {

    public final KSerializer serializer() {
        return PushDetailResponse.Companion.serializer();
    }
}
