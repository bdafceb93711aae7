/*
 * Supplies overscroll settings through a composition-local holder. Turns those settings into an
 * OverscrollConfig that is remembered across recompositions.
 */
package app.render;

import app.forget.NavRouteLambdas;

import androidx.compose.runtime.Composer;


import androidx.compose.runtime.Composer;

import app.runtime.ModuleHolder;

public abstract class OverscrollResolver {
    public static final ModuleHolder LocalOverscrollConfig;

    static {
        NavRouteLambdas callback = new NavRouteLambdas(4);
        LocalOverscrollConfig = new ModuleHolder(callback);
    }

    public static final OverscrollConfig rememberOverscrollConfig(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(282942128);
        // Without settings, the group is still ended before returning null, so start and end calls
        // stay paired on both paths.
        OverscrollSettings overscrollSettings = (OverscrollSettings) composerImpl.consume(LocalOverscrollConfig);
        if (overscrollSettings == null) {
            composerImpl.endGroup(false);
            return null;
        }
        // The config is rebuilt only when the settings object changed or nothing is remembered
        // yet. Otherwise the same OverscrollConfig instance is reused.
        boolean changed = composerImpl.changed(overscrollSettings);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            OverscrollConfig overscrollConfig = new OverscrollConfig(overscrollSettings.stiffness, overscrollSettings.damping, overscrollSettings.maxDistance, overscrollSettings.scale);
            composerImpl.updateRememberedValue(overscrollConfig);
            remembered = overscrollConfig;
        }
        OverscrollConfig overscrollConfig2 = (OverscrollConfig) remembered;
        composerImpl.endGroup(false);
        return overscrollConfig2;
    }
}
