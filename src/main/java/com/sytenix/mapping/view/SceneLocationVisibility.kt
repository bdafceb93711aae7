/*
 * Gives each of four core location visibility values a public singleton and maps core values back
 * to them one for one.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSceneLocationVisibility

/**
 * Whether a location projected by [SceneView.locationToScreen] is visible, and what hides it if not.
 */
public sealed class SceneLocationVisibility(internal val coreSceneLocationVisibility: CoreSceneLocationVisibility) {

    public object Visible : SceneLocationVisibility(CoreSceneLocationVisibility.VISIBLE)

    public object HiddenByBaseSurface : SceneLocationVisibility(CoreSceneLocationVisibility.HIDDENBYBASESURFACE)

    public object HiddenByElevation : SceneLocationVisibility(CoreSceneLocationVisibility.HIDDENBYELEVATION)

    public object NotOnScreen : SceneLocationVisibility(CoreSceneLocationVisibility.NOTONSCREEN)

    internal object Factory {
        /**
         * This when has no else branch, so as an expression it compiles only while it names every
         * core value; a new core value would need a branch here.
         */
        fun convertToPublic(coreSceneLocationVisibility: CoreSceneLocationVisibility): SceneLocationVisibility =
            when (coreSceneLocationVisibility) {
                CoreSceneLocationVisibility.VISIBLE -> Visible
                CoreSceneLocationVisibility.HIDDENBYBASESURFACE -> HiddenByBaseSurface
                CoreSceneLocationVisibility.HIDDENBYELEVATION -> HiddenByElevation
                CoreSceneLocationVisibility.NOTONSCREEN -> NotOnScreen
            }
    }
}
