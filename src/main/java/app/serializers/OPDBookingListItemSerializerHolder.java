/*
 * Fetches OPDBookingListItem's KSerializer from its companion object on each call, with no fields
 * or caching in the holder itself.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.OPDBookingListItem;

import kotlinx.serialization.KSerializer;

public final class OPDBookingListItemSerializerHolder {
    public final KSerializer serializer() {
        return OPDBookingListItem.Companion.serializer();
    }
}
