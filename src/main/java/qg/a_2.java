package qg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class a_2 {
    public final char a;
    public final Object b;
    public final ArrayList c;

    public a_2(char a, List b, ArrayList c) {
        this.a = a;
        this.b = b;
        this.c = c;

        // For each character code, the single child with that key, or null if none or several match.
        a_2[] lookupTable = new a_2[256];
        // Only codes 0 to 255 get entries, so a child keyed above 255 never appears in the table.
        for (int code = 0; code < 256; code++) {
            boolean hasElement_bol = false;
            a_2 element_lib = null;

            Iterator it2 = this.c.iterator();
            while (it2.hasNext()) {
                a_2 lib = (a_2) it2.next();
                if (lib.a == code) {
                    // A second match clears the entry and stops the scan, so duplicates always
                    // yield null. Building the table takes 256 passes over c, for example 2560
                    // comparisons for 10 children.
                    if (hasElement_bol) {
                        element_lib = null;
                        break;
                    }
                    element_lib = lib;
                    hasElement_bol = true;
                }
            }

            if (!hasElement_bol) {
                element_lib = null;
            }

            lookupTable[code] = element_lib;
        }
    }
}
