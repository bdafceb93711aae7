/*
 * Pairs a priority with the Job that MutatorMutex.tryMutate cancels when a newer entry replaces
 * this one.
 */
package app.render;

import kotlinx.coroutines.Job;

public final class MutatorEntry {
    public final UserInputMode priority;
    public final Job job;

    public MutatorEntry(UserInputMode userInputMode, Job job) {
        this.priority = userInputMode;
        this.job = job;
    }
}
