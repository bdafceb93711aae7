/*
 * Returns the KSerializer from LinkValue's companion object by delegating each serializer() call
 * to LinkValue.Companion.serializer().
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.LinkValue;

import kotlinx.serialization.KSerializer;

public final class LinkValueSerializerHolder {
    public final KSerializer serializer() {
        return LinkValue.Companion.serializer();
    }
}
