/*
 * Returns the serializer for PointData by delegating to the PointData companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PointData;


public final class PointDataCompanion {

    public final KSerializer serializer() {
        return PointData.Companion.serializer();
    }
}
