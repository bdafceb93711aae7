/*
 * Lets one mutation run at a time, ranked by UserInputMode priority. An entry is installed in an
 * atomic reference, and any entry it replaces has its Job cancelled.
 */
package app.render;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.flow2.MutateCoroutine;

import kotlin.jvm.functions.Function1;

import app.sync.Mutex;

import app.sync.Mutexes;

import app.tasks.CoroutineLauncher;

import java.util.concurrent.CancellationException;

import java.util.concurrent.atomic.AtomicReference;

public final class MutatorMutex {
    public final AtomicReference currentMutator = new AtomicReference<>(null);
    public final Mutex mutex = Mutexes.create();

    // Installs the new mutator unless the current one has a higher priority; the replaced one is cancelled.
    public static final void tryMutate(MutatorMutex mutatorMutex, MutatorEntry mutatorEntry) {
        AtomicReference atomicReference = mutatorMutex.currentMutator;
        while (true) {
            MutatorEntry mutatorEntry2 = (MutatorEntry) atomicReference.get();
            // An equal priority does not throw: a newcomer of the same rank replaces and cancels
            // the current entry. Only a strictly lower priority is refused.
            if (mutatorEntry2 != null && mutatorEntry.priority.compareTo(mutatorEntry2.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            do {
                // If the swap fails because another thread changed the reference, the outer loop
                // re-reads it and checks the priority again against the new holder.
                if (atomicReference.compareAndSet(mutatorEntry2, mutatorEntry)) {
                    if (mutatorEntry2 != null) {
                        mutatorEntry2.job.cancel(new MutationInterrupted("Mutation interrupted", 0));
                    }
                    return;
                }
            } while (atomicReference.get() == mutatorEntry2);
        }
    }

    public static Object mutate(MutatorMutex mutatorMutex, Function1 block, SuspendLambda suspendLambda) {
        UserInputMode userInputMode = UserInputMode.Default;
        // Every call here uses Default priority. The block runs inside MutateCoroutine within a
        // coroutineScope, which receives this mutex.
        return CoroutineLauncher.coroutineScope(new MutateCoroutine(userInputMode, mutatorMutex, block, null), suspendLambda);
    }
}
