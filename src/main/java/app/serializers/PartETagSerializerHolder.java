/*
 * Returns the KSerializer from PartETag's companion object by delegating each serializer() call to
 * PartETag.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.PartETag;

import kotlinx.serialization.KSerializer;

public final class PartETagSerializerHolder {
    public final KSerializer serializer() {
        return PartETag.Companion.serializer();
    }
}
