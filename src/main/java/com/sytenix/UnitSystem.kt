package com.sytenix

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import com.sytenix.internal.jni.CoreUnitSystem
import kotlinx.serialization.Serializable

/**
 * The unit system used for displaying measurements.
 */
@Serializable(with = UnitSystemSerializer::class)
public sealed class UnitSystem private constructor(
    internal val coreUnitSystem: CoreUnitSystem,
    override val encoding: String
) : StringEncodable {

    /**
     * Standard unit system for countries using mostly the U.S. customary system and British Imperial units.
     */
    public object Imperial : UnitSystem(
        coreUnitSystem = CoreUnitSystem.IMPERIAL,
        encoding = "english"
    )

    /**
     * Standard unit system for most countries using the International System of Units (SI) and
     * the derived meter units from the SI .
     */
    public object Metric : UnitSystem(
        coreUnitSystem = CoreUnitSystem.METRIC,
        encoding = "metric"
    )

    /**
     * The decoder map is rebuilt by reflection on every access. Keys are encoding strings, so
     * Imperial decodes from "english", not "imperial". Encodings must stay unique, because toMap
     * keeps only the last subclass for a duplicate key.
     */
    public companion object : SealedClassStringDecoder<UnitSystem>() {

        /**
         * Returns all of the sub-classes marked with `object` as a mapping between string encoded
         * value and subclass, used to decode a string into an object subclass.
         */
        override val decoder: Map<String, UnitSystem>
            get() = UnitSystem::class.sealedSubclasses.mapNotNull { it.objectInstance?.let { sub -> sub.encoding to sub } }.toMap()
    }

    internal object Factory {

        /**
         * Converts a UnitSystem from the core format to the corresponding public type equivalent [UnitSystem].
         *
         * @param coreUnitSystem the [CoreUnitSystem] value to be converted
         * @return the converted [UnitSystem] value
         * */
        fun convertToPublic(coreUnitSystem: CoreUnitSystem): UnitSystem =
            when (coreUnitSystem) {
                // This has no else branch, so a new CoreUnitSystem value needs its own branch here
                // before this compiles.
                CoreUnitSystem.IMPERIAL -> Imperial
                CoreUnitSystem.METRIC -> Metric
            }
    }
}
