/*
 * A Node that also keeps minNanos, the floor that DelayedTask.schedule raises task times to.
 */
package app.tasks;

import app.nodes.Node;

public final class TaskHeap extends Node {
    public long minNanos;
}
