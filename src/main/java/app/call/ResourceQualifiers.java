/*
 * Builds a q_2 holding language, region, light or dark theme and a density bucket for the current
 * composition, remembered so it is rebuilt only when the locale item, the dark flag or the density
 * object changes.
 */
package app.call;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.flow2.y1_2;

import org.jetbrains.compose.resources.DensityQualifier;
import app.call.h0_2;
import app.call.l_2;
import app.call.n_2;
import app.call.q_2;

public final class ResourceQualifiers {
    public static q_2 rememberQualifiers(androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startReplaceGroup(1808039825);
        u4.a_2 localeItem = u4.c_2.a.n().a();
        // uiMode & 48 keeps the night bits, and 32 means night is on, so both undefined and off
        // give the light theme.
        boolean z = (((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32;
        a5.c_2 densityScale = (a5.c_2) composerImpl.consume(y1_2.h);
        composerImpl.startReplaceGroup(1697237979);
        // The non-short-circuit | makes changed() run for all three keys, so each one is compared
        // and recorded on every pass.
        boolean f = composerImpl.changed(localeItem) | composerImpl.changed(z) | composerImpl.changed(densityScale);
        Object cached = composerImpl.rememberedValue();
        // The value is also built on first composition, when nothing has been remembered yet.
        if (f || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            l_2 languageTag = new l_2(localeItem.a.getLanguage());
            n_2 region = new n_2(localeItem.a.getCountry());
            h0_2.c.getClass();
            h0_2 theme = z ? h0_2.DARK : h0_2.LIGHT;
            ed.d_2 densityCompanion = DensityQualifier.X;
            float scale = densityScale.a();
            densityCompanion.getClass();
            double scaleValue = scale;
            // Takes the first bucket whose upper bound covers the scale: 2.625 passes 2.0 but not
            // 3.0 and gives XXHDPI, anything above 3.0 gives XXXHDPI, and 0 or less gives LDPI.
            DensityQualifier density = scaleValue <= 0.75 ? DensityQualifier.LDPI
                    : scaleValue <= 1.0 ? DensityQualifier.MDPI
                    : scaleValue <= 1.5 ? DensityQualifier.HDPI
                    : scaleValue <= 2.0 ? DensityQualifier.XHDPI
                    : scaleValue <= 3.0 ? DensityQualifier.XXHDPI : DensityQualifier.XXXHDPI;
            cached = new q_2(languageTag, region, theme, density);
            composerImpl.updateRememberedValue(cached);
        }
        q_2 qualifiers = (q_2) cached;
        // The two replace groups opened above are closed here, innermost first.
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return qualifiers;
    }
}
