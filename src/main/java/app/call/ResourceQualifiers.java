package app.call;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.flow2.y1_2;

import app.call.d_2;
import app.call.h0_2;
import app.call.l_2;
import app.call.n_2;
import app.call.q_2;

public final class ResourceQualifiers {
    public static q_2 rememberQualifiers(q2.p_2 composer) {
        q2.t_2 composerImpl = (q2.t_2) composer;
        composerImpl.b0(1808039825);
        u4.a_2 localeItem = u4.c_2.a.n().a();
        // Masking with 48 keeps the night-mode bits, and 32 means night, so true selects the dark
        // theme.
        boolean z = (((Configuration) composerImpl.j(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32;
        a5.c_2 densityScale = (a5.c_2) composerImpl.j(y1_2.h);
        composerImpl.b0(1697237979);
        // Rebuild only if the locale, night mode or density changed, or if nothing is cached yet.
        boolean f = composerImpl.f(localeItem) | composerImpl.g(z) | composerImpl.f(densityScale);
        Object cached = composerImpl.O();
        if (f || cached == q2.o_2.a) {
            l_2 languageTag = new l_2(localeItem.a.getLanguage());
            n_2 region = new n_2(localeItem.a.getCountry());
            h0_2.c.getClass();
            h0_2 theme = z ? h0_2.DARK : h0_2.LIGHT;
            ed.d_2 densityCompanion = d_2.X;
            float scale = densityScale.a();
            densityCompanion.getClass();
            double scaleValue = scale;
            // A scale goes to the first bucket it fits under; for example, 1.3 gives HDPI and 3.5
            // gives XXXHDPI.
            d_2 density = scaleValue <= 0.75 ? d_2.LDPI
                    : scaleValue <= 1.0 ? d_2.MDPI
                    : scaleValue <= 1.5 ? d_2.HDPI
                    : scaleValue <= 2.0 ? d_2.XHDPI
                    : scaleValue <= 3.0 ? d_2.XXHDPI : d_2.XXXHDPI;
            cached = new q_2(languageTag, region, theme, density);
            composerImpl.m0(cached);
        }
        q_2 qualifiers = (q_2) cached;
        // These close the two groups opened above, innermost first.
        composerImpl.p(false);
        composerImpl.p(false);
        return qualifiers;
    }
}
