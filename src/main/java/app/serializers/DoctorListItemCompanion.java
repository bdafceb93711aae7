/*
 * Returns the KSerializer for DoctorListItem by delegating to the DoctorListItem companion
 * object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.DoctorListItem;


public final class DoctorListItemCompanion {

    public final KSerializer serializer() {
        return DoctorListItem.Companion.serializer();
    }
}
