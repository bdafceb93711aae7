/*
 * Returns the serializer for CityItem by delegating to the CityItem companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CityItem;


public final class CityItemCompanion {

    public final KSerializer serializer() {
        return CityItem.Companion.serializer();
    }
}
