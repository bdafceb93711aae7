/*
 * Returns the KSerializer for CancelOPDBookingRequest, delegating each call to the
 * CancelOPDBookingRequest companion object's serializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import tw.gov.dordador.imc.newtaipay.model.CancelOPDBookingRequest;


public final class CancelOPDBookingRequestCompanion {

    public final KSerializer serializer() {
        return CancelOPDBookingRequest.Companion.serializer();
    }
}
