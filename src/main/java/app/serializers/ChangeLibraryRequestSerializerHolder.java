/*
 * Returns the KSerializer from ChangeLibraryRequest's companion object by delegating each
 * serializer() call to ChangeLibraryRequest.Companion.serializer() without caching it here.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.ChangeLibraryRequest;

import kotlinx.serialization.KSerializer;

public final class ChangeLibraryRequestSerializerHolder {
    public final KSerializer serializer() {
        return ChangeLibraryRequest.Companion.serializer();
    }
}
