/*
 * Builds ProcessDetails records for the app's processes from the ActivityManager's running-process
 * list. It keeps only entries with the app's uid and flags the one whose name matches the
 * application's configured process name. getCurrentProcessDetails reuses that list to find the
 * calling pid; if the pid is absent, it builds a fallback record from Process and Application APIs
 * chosen by SDK level. Both paths fill a ValueProber and call build. The logging methods gate
 * warning, debug and verbose output under one fixed tag through isLoggable.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import report.ProcessDetails
import report.ProcessDetailsImpl
import report.ValueProber

class ProcessInspector {
    companion object {
        @JvmField
        val primary: ProcessInspector = ProcessInspector()

        @JvmField
        val secondary: ProcessInspector = ProcessInspector()

        @JvmStatic
        fun getRunningProcessDetails(context: Context): List<ProcessDetails> {
            val uid: Int = context.getApplicationInfo().uid

            // Get the default process name to delineate which of the running processes (if there
            // are more than one) is the default.
            val defaultProcessName: String? = context.getApplicationInfo().processName

            // A missing ActivityManager and a null process list both become an empty list, so the
            // result is then empty rather than a failure.
            val runningAppProcessInfo: List<ActivityManager.RunningAppProcessInfo?> =
                (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                    ?.runningAppProcesses ?: emptyList()

            // Null entries are dropped and entries with a different uid are excluded, so each
            // remaining running process of this uid yields exactly one record.
            return runningAppProcessInfo
                .filterNotNull()
                .filter { appProcess -> appProcess.uid == uid }
                .map { appProcessInfo ->
                    val processName: String = appProcessInfo.processName
                        ?: throw NullPointerException("Null processName")
                    val pid: Int = appProcessInfo.pid
                    val importance: Int = appProcessInfo.importance
                    // A null configured process name never matches, so in that case no record is
                    // marked as the default.
                    val isDefaultProcess: Boolean = processName == defaultProcessName

                    val builder = ValueProber()
                    builder.processName = processName
                    builder.pid = pid
                    builder.importance = importance
                    builder.defaultProcess = isDefaultProcess
                    // Marks pid, importance and the default-process flag as set.
                    builder.setFlags = (builder.setFlags.toInt() or 1 or 2 or 4).toByte()
                    builder.build()
                }
        }
    }

    fun getCurrentProcessDetails(context: Context): ProcessDetails {
        val currentPid: Int = Process.myPid()

        // Return early if we already have an entry for the current process in the list of running
        // processes.
        val processesList: List<ProcessDetails> = getRunningProcessDetails(context)
        // The cast assumes build returns ProcessDetailsImpl; a different type would raise
        // ClassCastException here.
        val currentProcess: ProcessDetails? =
            processesList.firstOrNull { (it as ProcessDetailsImpl).pid == currentPid }
        if (currentProcess != null) {
            return currentProcess
        }

        // Application#getProcessName() is only available from Android P, so use "" on earlier
        // versions.
        var sdk: Int = Build.VERSION.SDK_INT
        val processName: String =
            if (sdk > 33) {
                Process.myProcessName()
            } else if (sdk >= Build.VERSION_CODES.P) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
        val builder = ValueProber()
        builder.processName = processName
        builder.pid = currentPid
        // The fallback record always has importance 0 and is never marked default, even if this is
        // the main process.
        builder.importance = 0
        builder.defaultProcess = false
        // Marks pid, importance and the default-process flag as set.
        builder.setFlags = (builder.setFlags.toInt() or 1 or 2 or 4).toByte()
        return builder.build()
    }

    fun logWarning(text: String?, e: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", text, e)
        }
    }

    fun logDebug(text: String?) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", text, null)
        }
    }

    fun logVerbose(text: String?) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", text, null)
        }
    }

    fun isLoggable(level: Int): Boolean {
        // INFO and above always pass without consulting the tag: WARN (5) >= INFO (4) is true,
        // while DEBUG (3) or VERBOSE (2) depend on the level configured for the tag.
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }
}
