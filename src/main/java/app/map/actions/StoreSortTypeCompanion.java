/*
 * Each serializer() call goes straight to StoreSortType.Companion and adds no caching or state of
 * its own.
 */
package app.map.actions;

import kotlinx.serialization.KSerializer;

import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreSortType;

/**
 * Returns the serializer StoreSortType's companion caches.
 */
public final class StoreSortTypeCompanion {
    public final KSerializer serializer() {
        return StoreSortType.Companion.serializer();
    }
}
