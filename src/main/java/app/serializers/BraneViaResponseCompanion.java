/*
 * Returns the KSerializer for BraneViaResponse by delegating to the BraneViaResponse companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.BraneViaResponse;


public final class BraneViaResponseCompanion {

    public final KSerializer serializer() {
        return BraneViaResponse.Companion.serializer();
    }
}
