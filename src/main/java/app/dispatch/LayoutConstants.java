/*
 * Gives every implementing type, such as ComposeSlotId, the shared ContextDefaults.DEFAULT.
 */
package app.dispatch;

public interface LayoutConstants {

    ContextDefaults DEFAULT_CONTEXT = ContextDefaults.DEFAULT;
}
