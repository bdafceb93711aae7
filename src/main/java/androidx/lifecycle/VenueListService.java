/*
 * Keeps view models in an insertion-ordered map; clear calls clear on each one in that order, then
 * empties the map through its values view.
 */
package androidx.lifecycle;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class VenueListService {
    public final LinkedHashMap map = new LinkedHashMap();

    public final void clear() {
        Collection values = this.map.values();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            ((ViewModelBase) it.next()).clear();
        }
        values.clear();
    }
}
