/*
 * Returns the KSerializer for PointResponse by delegating to the PointResponse companion object's
 * serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PointResponse;


public final class PointResponseCompanion {

    public final KSerializer serializer() {
        return PointResponse.Companion.serializer();
    }
}
