package app.tasks;

/**
 * Marker type for task handles; it adds nothing to CoroutineElementKey.
 */
public interface TaskHandle extends CoroutineElementKey {
}
