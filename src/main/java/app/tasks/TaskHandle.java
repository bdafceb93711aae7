package app.tasks;

/**
 * Marker type for task handles; it adds nothing to Job.
 */
public interface TaskHandle extends kotlinx.coroutines.Job {
}
