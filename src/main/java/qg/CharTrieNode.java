package qg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CharTrieNode {
    public final char key;
    public final Object value;
    public final ArrayList children;

    public CharTrieNode(char key, List value, ArrayList children) {
        this.key = key;
        this.value = value;
        this.children = children;

        // For each character code, the single child with that key, or null if none or several match.
        CharTrieNode[] lookupTable = new CharTrieNode[256];
        // Only codes 0 to 255 get entries, so a child keyed above 255 never appears in the table.
        for (int code = 0; code < 256; code++) {
            boolean found = false;
            CharTrieNode match = null;

            Iterator it = this.children.iterator();
            while (it.hasNext()) {
                CharTrieNode child = (CharTrieNode) it.next();
                if (child.key == code) {
                    // A second match clears the entry and stops the scan, so duplicates always
                    // yield null. Building the table takes 256 passes over children, for example 2560
                    // comparisons for 10 children.
                    if (found) {
                        match = null;
                        break;
                    }
                    match = child;
                    found = true;
                }
            }

            if (!found) {
                match = null;
            }

            lookupTable[code] = match;
        }
    }
}
