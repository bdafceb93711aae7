/*
 * Turns a protobuf message supplied by each subclass into a Parcelable, picking inline bytes or
 * shared memory by payload size. The serialized bytes are built once, lazily, and reused by
 * describeContents and writeToParcel, so the size check and the written data always agree.
 * Payloads over 16384 bytes are sent through a sealed shared-memory region after a leading int 1;
 * smaller ones are written inline after a 0.
 */
package app.health

import android.os.Parcel
import android.os.Parcelable
import android.system.OsConstants
import androidx.health.platform.client.proto.a_2
import app.autofill.SharedMemoryUtil

abstract class HealthDataBlob : Parcelable {

    abstract fun toProto(): a_2

    private val bytesLazy = lazy { toProto().toByteArray() }

    override fun describeContents(): Int {
        // Returning 1, the file-descriptor flag, tells the framework the parcel will hold a
        // descriptor, which happens only on the shared-memory path.
        return if (bytesLazy.value.size > 16384) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return toProto() == (other as HealthDataBlob).toProto()
    }

    override fun hashCode(): Int {
        return toProto().hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (bytesLazy.value.size > 16384) {
            dest.writeInt(1)
            val bytes = bytesLazy.value
            val memory = SharedMemoryUtil.create(bytes.size)
            memory.use {
                SharedMemoryUtil.setProtection(memory, OsConstants.PROT_READ or OsConstants.PROT_WRITE)
                memory.mapReadWrite().put(bytes)
                SharedMemoryUtil.seal(memory)
                memory.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
            dest.writeByteArray(bytesLazy.value)
        }
    }
}
