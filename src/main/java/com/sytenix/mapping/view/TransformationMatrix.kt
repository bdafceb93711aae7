package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreTransformationMatrix
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An object used with [TransformationMatrixCameraController] to control the way
 * that the camera is transformed around the origin camera.
 *
 * @property quaternionW the W component of the camera quaternion
 * @property quaternionX the X component of the camera quaternion
 * @property quaternionY the Y component of the camera quaternion
 * @property quaternionZ the Z component of the camera quaternion
 * @property translationX the X axis component of the camera positional translation
 * @property translationY the Y axis component of the camera positional translation
 * @property translationZ the Z axis component of the camera positional translation
 */
public class TransformationMatrix internal constructor(
    internal val coreTransformationMatrix: CoreTransformationMatrix
) {
    /**
     * All seven properties read from the core object on each access; this wrapper keeps no copy of
     * the values.
     */
    public val quaternionW: Double
        get() = coreTransformationMatrix.quaternionW

    public val quaternionX: Double
        get() = coreTransformationMatrix.quaternionX

    public val quaternionY: Double
        get() = coreTransformationMatrix.quaternionY

    public val quaternionZ: Double
        get() = coreTransformationMatrix.quaternionZ

    public val translationX: Double
        get() = coreTransformationMatrix.translationX

    public val translationY: Double
        get() = coreTransformationMatrix.translationY

    public val translationZ: Double
        get() = coreTransformationMatrix.translationZ

    // region Operators
    /**
     * Subtracts one transformation from another transformation.
     *
     * @param transformation The [TransformationMatrix] to subtract.
     */
    public operator fun minus(transformation: TransformationMatrix): TransformationMatrix {
        // The result is a new wrapper around the matrix the core returns. The !! turns a null core
        // result into a NullPointerException.
        return Factory.convertToPublic(
            coreTransformationMatrix.subtractTransformation(transformation.coreTransformationMatrix)
        )!!
    }

    /**
     * Adds one transformation to another transformation.
     *
     * @param transformation The [TransformationMatrix] to add.
     */
    public operator fun plus(transformation: TransformationMatrix): TransformationMatrix {
        return Factory.convertToPublic(
            coreTransformationMatrix.addTransformation(transformation.coreTransformationMatrix)
        )!!
    }
    // endregion

    public companion object {
        /**
         * Creates a new TransformationMatrix instance that represents an identity of the camera matrix which causes the
         * camera to follow exactly in the same orientation as the origin camera.
         */
        public fun createIdentityMatrix(): TransformationMatrix {
            // The identity matrix has zero rotation and zero translation, so the camera matches
            // the origin camera exactly.
            return Factory.convertToPublic(CoreTransformationMatrix.createIdentityMatrix())!!
        }

        /**
         * Creates a new TransformationMatrix instance with a quaternion and a translation.
         *
         * @param quaternionX The X component of the camera quaternion
         * @param quaternionY The Y component of the camera quaternion
         * @param quaternionZ The Z component of the camera quaternion
         * @param quaternionW The W component of the camera quaternion
         * @param translationX The X axis component of the camera positional translation
         * @param translationY The Y axis component of the camera positional translation
         * @param translationZ The Z axis component of the camera positional translation
         */
        public fun createWithQuaternionAndTranslation(
            quaternionX: Double,
            quaternionY: Double,
            quaternionZ: Double,
            quaternionW: Double,
            translationX: Double,
            translationY: Double,
            translationZ: Double
        ): TransformationMatrix {
            // Argument order is X, Y, Z, then W, which differs from the class's property listing
            // that starts with W. Passing W first still compiles but builds a different rotation,
            // for example an identity quaternion written (1, 0, 0, 0) instead of (0, 0, 0, 1).
            return Factory.convertToPublic(
                CoreTransformationMatrix.createWithQuaternionAndTranslation(
                    quaternionX,
                    quaternionY,
                    quaternionZ,
                    quaternionW,
                    translationX,
                    translationY,
                    translationZ
                )
            )!!
        }
    }

    /**
     * Used by the operators and creators above to wrap core matrices.
     */
    public object Factory :
        WrappingFactory<CoreTransformationMatrix, TransformationMatrix>(::TransformationMatrix)
}
