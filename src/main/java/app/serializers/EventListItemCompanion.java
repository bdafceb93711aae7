/*
 * Returns the KSerializer for EventListItem by delegating to the EventListItem companion object's
 * serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.EventListItem;


public final class EventListItemCompanion {

    public final KSerializer serializer() {
        return EventListItem.Companion.serializer();
    }
}
