/*
 * Exposes LibraryListResponse's companion-provided KSerializer through an instance method and
 * forwards every call to LibraryListResponse.Companion.serializer() without storing it.
 */
package app.serializers;

import tw.gov.dordador.imc.newtaipay.model.LibraryListResponse;

import kotlinx.serialization.KSerializer;

public final class LibraryListResponseSerializerHolder {
    public final KSerializer serializer() {
        return LibraryListResponse.Companion.serializer();
    }
}
