/*
 * Provides Compose helpers for a password-change screen, plus utilities that create, combine and
 * block on Task objects, and a lazily created component cache. Both blocking waits register one
 * LatchHolder as the completion, failure and cancel listener on a task. They then wait on the
 * holder's CountDownLatch and turn the finished task into a value or an exception through
 * getTaskResult. whenAllTasks registers one shared AllCompleteHolder on every input task in the
 * same way. These helpers cast each Task to TaskImpl to reach its listener queue, so any other
 * Task implementation throws ClassCastException.
 */
package app.ui5

import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import org.koin.compose.viewmodel.koinViewModel
import app.cache.ComponentCache
import app.checks.Checks
import runtime.ComposeEffects
import app.event.LocalUiEventHandler
import app.listeners.LatchHolder
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.password.ChangePasswordContent
import app.login2.MainViewModel
import app.login2.PwdField
import app.runnables.CallableRunnable
import app.tasks.AllCompleteHolder
import app.tasks.CanceledListenerEntry
import app.tasks.Task
import app.tasks.TaskExecutors
import app.tasks.TaskImpl
import theme.AppColors

object Tasks {
    /**
     * 컴포넌트 캐시를 관리하는 Cache 컴포넌트 인스턴스
     */
    var componentCache: ComponentCache? = null

    @Composable
    fun bindViewModel(vm: MainViewModel = koinViewModel()) {
        val navController = LocalNavController.current
        val focusManager = LocalFocusManager.current
        val uiEventHandler = LocalUiEventHandler.current
        // Because the key is Unit, the event loop starts once when this enters composition and is
        // cancelled when it leaves; recomposition does not restart it.
        LaunchedEffect(Unit) {
            vm.handleEvents(uiEventHandler, navController)
        }
        BaseScreen(vm, AppColors.background) {
            ChangePasswordContent(vm, focusManager)
        }
    }

    @Composable
    fun ValidatedTextField(
        field: PwdField,
        placeholder: String,
        errorMessage: String,
        validate: (() -> Unit)? = null,
    ) = ComposeEffects.TextField(
        field.state,
        modifier = Modifier.onFocusChanged { focusState ->
            if (!focusState.isFocused) {
                // validate runs on every focus callback that reports the field as unfocused, such
                // as when the user moves to another field; a null validate does nothing.
                validate?.invoke()
            }
        },
        placeholder = placeholder,
        isError = field.errorState.value,
        supportingText = errorMessage,
    )


    /**
     * Blocks until the task completes and returns its result.
     *
     * Must not be called from the main thread.
     *
     * @param task  must not be null.
     * @return The task's result.
     * @throws ExecutionException If task has completed unsuccessfully.
     * @throws InterruptedException If the current thread is interrupted while waiting.
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    fun <T : Any> awaitTask(task: Task<T>): T {
        // Comparing loopers rejects the main thread, where waiting on the latch would block the
        // UI. Checks.checkNotHandlerThread then applies its own thread check.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException("Must not be called on the main application thread")
        }
        Checks.checkNotHandlerThread()
        Checks.checkNotNull(task, "Task must not be null")
        // A task that has already finished is resolved at once, without registering listeners.
        if (task.isComplete) {
            return getTaskResult(task)
        }
        // The same holder is passed as the completion, failure and cancel listener, so every
        // possible outcome reaches one object.
        val countdownLatch  = LatchHolder(7)
        task.addOnCompleteListener(TaskExecutors.SAME_THREAD, countdownLatch)
        task.addOnFailureListener(TaskExecutors.SAME_THREAD, countdownLatch)
        val taskImpl = task as TaskImpl<*>
        // The cancel listener goes straight into TaskImpl's listener queue rather than through a
        // Task method.
        taskImpl.listenerQueue.add(CanceledListenerEntry(TaskExecutors.SAME_THREAD, countdownLatch))
        // This runs only after all three listeners are in place, so any dispatch it makes for an
        // already-finished task reaches them.
        taskImpl.flushIfComplete()
        (countdownLatch.latch as CountDownLatch).await()
        // Once the latch opens, the task is resolved the same way as on the early path.
        return getTaskResult(task)
    }

    /**
     * Blocks until the task completes or the timeout elapses, and returns its result.
     *
     * Must not be called from the main thread.
     *
     * @param task  must not be null.
     * @throws ExecutionException If task has completed unsuccessfully.
     * @throws InterruptedException If the current thread is interrupted while waiting.
     * @throws TimeoutException If the task does not complete within the timeout.
     */
    @Throws(ExecutionException::class, InterruptedException::class, TimeoutException::class)
    fun <T : Any> awaitTaskTimeout(task: Task<T>, timeout: Long, unit: TimeUnit): T {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException("Must not be called on the main application thread")
        }
        Checks.checkNotHandlerThread()
        Checks.checkNotNull(task, "Task must not be null")
        Checks.checkNotNull(unit, "TimeUnit must not be null")
        if (task.isComplete) {
            return getTaskResult(task)
        }
        val countdownLatch  = LatchHolder(7)
        task.addOnCompleteListener(TaskExecutors.SAME_THREAD, countdownLatch)
        task.addOnFailureListener(TaskExecutors.SAME_THREAD, countdownLatch)
        val taskImpl = task as TaskImpl<*>
        taskImpl.listenerQueue.add(CanceledListenerEntry(TaskExecutors.SAME_THREAD, countdownLatch))
        taskImpl.flushIfComplete()
        // await returns false if the time runs out first. For example, timeout 5 with
        // TimeUnit.SECONDS waits at most five seconds before TimeoutException is thrown.
        if (!(countdownLatch.latch as CountDownLatch).await(timeout, unit)) {
            throw TimeoutException("Timed out waiting for Task")
        }
        return getTaskResult(task)
    }

    fun <TResult : Any> callAsync(executor: Executor, callable: Callable<TResult>): TaskImpl<TResult> {
        Checks.checkNotNull(executor, "Executor must not be null")
        val task = TaskImpl<TResult>()
        // The task is returned as soon as the runnable is handed to the executor, so callers see
        // the callable's outcome only through the task.
        val callRunnable = CallableRunnable(15, task, callable)
        executor.execute(callRunnable)
        return task
    }

    fun <TResult : Any> failedTask(exception: Exception): TaskImpl<TResult> {
        val task = TaskImpl<TResult>()
        task.setException(exception)
        return task
    }

    /**
     * TResult has no non-null bound, so a null result is allowed; whenAllTasks relies on this.
     */
    fun <TResult> completedTask(res: TResult): TaskImpl<TResult> {
        val task = TaskImpl<TResult>()
        task.setResult(res)
        return task
    }

    @Throws(NullPointerException::class)
    fun whenAllTasks(tasks: List<Task<*>?>?): TaskImpl<Void?> {
        // A null or empty list yields a task that is already complete, with a null result.
        if (tasks.isNullOrEmpty()) {
            return completedTask(null)
        } else {
            // Every element is checked before any listener is attached, so a null anywhere throws
            // without touching the tasks before it.
            for (task in tasks) {
                if (task == null) {
                    throw NullPointerException("null tasks are not accepted")
                }
            }
            val allFinished = TaskImpl<Void?>()
            // The holder gets the task count and the returned task; for three input tasks it is
            // created with 3 and shared by all three.
            val countDownLatch = AllCompleteHolder(tasks.size, allFinished)
            for (task in tasks) {
                task!!.addOnCompleteListener(TaskExecutors.SAME_THREAD, countDownLatch)
                task.addOnFailureListener(TaskExecutors.SAME_THREAD, countDownLatch)
                val taskImpl = task as TaskImpl<*>
                taskImpl.listenerQueue.add(CanceledListenerEntry(TaskExecutors.SAME_THREAD, countDownLatch))
                // As in awaitTask, this runs after the direct queue insert, so tasks that have
                // already finished still reach the shared holder.
                taskImpl.flushIfComplete()
            }
            return allFinished
        }
    }

    @Throws(ExecutionException::class)
    fun <T> getTaskResult(task: Task<T>): T {
        // Success is checked first. Cancellation is checked before failure, so a canceled task
        // raises CancellationException. Any other unfinished-successfully task raises
        // ExecutionException with task.exception as the cause.
        if (task.isSuccessful) {
            return task.result
        }
        if ((task as TaskImpl<*>).canceled) {
            throw CancellationException("Task is already canceled")
        }
        throw ExecutionException(task.exception)
    }


    @Synchronized
    fun getComponent(id: String): ComponentHolder {
        // Both required properties (bits 1 and 2) are always set here.
        val setProperties = (0 or 1 or 2).toByte()
        if (setProperties.toInt() == 3) {
            val componentId = ComponentKey(id, 1)
            synchronized(Tasks::class.java) {
                // The cache is created on the first call and reused afterwards; because
                // componentCache is a public var, outside code can also replace or clear it.
                if (componentCache == null) {
                    componentCache = ComponentCache(1)
                }
                // The cast throws if the cache returns anything other than a ComponentHolder,
                // including null.
                return componentCache!!.get(componentId) as ComponentHolder
            }
        }
        val missing = StringBuilder()
        if (setProperties.toInt() and 1 == 0) {
            missing.append(" enableFirelog")
        }
        if (setProperties.toInt() and 2 == 0) {
            missing.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:".plus(missing.toString()))
    }
}
