/*
 * A task due at a time in nanos that lives in a TaskHeap ordered by that time. schedule adds it
 * under both locks after raising its time to the heap's minNanos floor. dispose removes it and
 * marks it closed, after which setHeap throws and schedule returns 2. Both methods lock the task
 * before the heap.
 */
package app.tasks;

import app.nodes.Node;

import app.serial.json.Marker;

public abstract class DelayedTask implements Runnable, Comparable, Scheduled {
    public long nanos;

    /**
     * Holds the owning TaskHeap, or CoroutineLauncher.closed once disposed; setHeap writes it
     * without holding a lock.
     */
    private volatile Object heap;
    /**
     * Starts at -1 and is the position that dispose passes to removeAt.
     */
    public int heapIndex;

    public DelayedTask(long j) {
        this.nanos = j;
        this.heapIndex = -1;
    }

    public final void setHeap(TaskHeap taskHeap) {
        Marker marker = CoroutineLauncher.closed;
        if (heap == marker) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        heap = taskHeap;
    }

    @Override
    public final int compareTo(Object other) {
        // Compares through the sign of the difference, which stays correct across long wraparound
        // while the two times are within Long.MAX_VALUE of each other.
        long infra = this.nanos - ((DelayedTask) other).nanos;
        return infra > 0 ? 1 : infra < 0 ? -1 : 0;
    }

    // Returns 0 when the task was queued, 1 when the guard refuses new tasks, 2 when the task was already disposed.
    public final int schedule(long now, TaskHeap delayed, ScheduleGuard scheduleGuard) {
        synchronized (this) {
            if (heap == CoroutineLauncher.closed) {
                return 2;
            }
            synchronized (delayed) {
                Object[] items = delayed.items;
                DelayedTask delayedTask = items != null ? (DelayedTask) items[0] : null;
                if (ScheduleGuard.counter.get(scheduleGuard) == 1) {
                    return 1;
                }
                // With no first task the floor becomes now. Otherwise it takes the earlier of now
                // and the first task's time, and only ever moves forward. Example: floor 50, first
                // task 80, now 100 gives a floor of 80, and a new task due at 70 is then moved to
                // 80.
                if (delayedTask == null) {
                    delayed.minNanos = now;
                } else {
                    long firstNanos = delayedTask.nanos;
                    if (firstNanos - now < 0L) {
                        now = firstNanos;
                    }
                    if (now - delayed.minNanos > 0L) {
                        delayed.minNanos = now;
                    }
                }
                if (this.nanos - delayed.minNanos < 0L) {
                    this.nanos = delayed.minNanos;
                }
                delayed.add(this);
                return 0;
            }
        }
    }

    @Override
    public final void dispose() {
        Marker marker;
        synchronized (this) {
            Object current = heap;
            marker = CoroutineLauncher.closed;
            if (current == marker) {
                return;
            }
            TaskHeap taskHeap = current instanceof TaskHeap ? (TaskHeap) current : null;
            if (taskHeap != null) {
                synchronized (taskHeap) {
                    if ((this.heap instanceof Node ? (Node) this.heap : null) != null) {
                        taskHeap.removeAt(heapIndex);
                    }
                }
            }
            heap = marker;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanos + "]";
    }
}
