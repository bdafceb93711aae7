/*
 * Exposes OPDBookingListResponse's companion-provided KSerializer through an instance method and
 * forwards every call to OPDBookingListResponse.Companion.serializer() without storing it.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.OPDBookingListResponse;

import kotlinx.serialization.KSerializer;

public final class OPDBookingListResponseSerializerHolder {
    public final KSerializer serializer() {
        return OPDBookingListResponse.Companion.serializer();
    }
}
