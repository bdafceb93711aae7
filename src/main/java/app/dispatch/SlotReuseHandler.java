/*
 * Pairs a compatibility test for two slot values with a dispose step that receives a SlotWriter.
 */
package app.dispatch;

import collect.SlotWriter;

public interface SlotReuseHandler {

    boolean areCompatible(Object obj, Object obj2);

    void dispose(SlotWriter writer);
}
