/*
 * Returns the KSerializer for EsgAllowTimeResponse, delegating each call to the
 * EsgAllowTimeResponse companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EsgAllowTimeResponse;


public final class EsgAllowTimeResponseCompanion {

    public final KSerializer serializer() {
        return EsgAllowTimeResponse.Companion.serializer();
    }
}
