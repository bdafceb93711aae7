/*
 * Returns the serializer for PushListItem by delegating to the PushListItem companion object.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.PushListItem;


public final class PushListItemCompanion {

    public final KSerializer serializer() {
        return PushListItem.Companion.serializer();
    }
}
