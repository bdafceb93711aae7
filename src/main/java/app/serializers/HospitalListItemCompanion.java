/*
 * Returns the KSerializer for HospitalListItem by delegating to the HospitalListItem companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.HospitalListItem;


public final class HospitalListItemCompanion {

    public final KSerializer serializer() {
        return HospitalListItem.Companion.serializer();
    }
}
