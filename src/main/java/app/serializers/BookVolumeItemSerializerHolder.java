/*
 * Gives callers BookVolumeItem's KSerializer by forwarding each serializer() call to
 * BookVolumeItem.Companion.serializer(); no state is held.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.BookVolumeItem;

import kotlinx.serialization.KSerializer;

public final class BookVolumeItemSerializerHolder {
    public final KSerializer serializer() {
        return BookVolumeItem.Companion.serializer();
    }
}
