/*
 * A single static list, empty at first, shared by every user of this class.
 */
package app.call;

import java.util.ArrayList;

public abstract class Registry {
    public static final ArrayList registry = new ArrayList<>();
}
