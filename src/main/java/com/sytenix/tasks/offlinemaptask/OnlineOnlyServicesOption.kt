package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreOnlineOnlyServicesOption

/**
 * Specifies an option for including online only services in the offline map.
 */
public sealed class OnlineOnlyServicesOption(
    internal val coreOnlineOnlyServicesOption: CoreOnlineOnlyServicesOption
) {
    /** Exclude online services. */
    public object Exclude : OnlineOnlyServicesOption(CoreOnlineOnlyServicesOption.EXCLUDE)

    /** Include online services. */
    public object Include : OnlineOnlyServicesOption(CoreOnlineOnlyServicesOption.INCLUDE)

    /** Use authored settings. */
    public object UseAuthoredSettings : OnlineOnlyServicesOption(CoreOnlineOnlyServicesOption.USEAUTHOREDSETTINGS)

    /**
     * Maps a core value back to the singleton that wraps it, so comparing results with == or `is`
     * against Exclude, Include or UseAuthoredSettings works.
     */
    internal object Factory {
        /**
         * Returns the associated public [OnlineOnlyServicesOption] for the provided [coreOnlineOnlyServicesOption].
         */
        fun convertToPublic(coreOnlineOnlyServicesOption: CoreOnlineOnlyServicesOption) =
            when (coreOnlineOnlyServicesOption) {
                // Any core value without a branch here reaches else and throws
                // IllegalArgumentException, so a new core option needs both an object and a
                // branch.
                CoreOnlineOnlyServicesOption.EXCLUDE -> Exclude
                CoreOnlineOnlyServicesOption.INCLUDE -> Include
                CoreOnlineOnlyServicesOption.USEAUTHOREDSETTINGS -> UseAuthoredSettings
                else -> throw IllegalArgumentException("Could not convert internal CoreOnlineOnlyServicesOption enum value to public type.")
            }
    }
}
