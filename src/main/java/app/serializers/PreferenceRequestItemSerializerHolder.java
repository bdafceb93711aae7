/*
 * Gives callers PreferenceRequestItem's KSerializer by forwarding each serializer() call to
 * PreferenceRequestItem.Companion.serializer(); the holder keeps no state of its own.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.PreferenceRequestItem;

import kotlinx.serialization.KSerializer;

public final class PreferenceRequestItemSerializerHolder {
    public final KSerializer serializer() {
        return PreferenceRequestItem.Companion.serializer();
    }
}
