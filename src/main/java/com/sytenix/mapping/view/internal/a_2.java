/*
 * Supplies one of five context-derived values on demand, selected by an index fixed at
 * construction together with the Context. Two branches delegate to touch-listener helpers. Two
 * resolve a named data file against the context and pass it to Checks.verify before returning it.
 * The default branch hands the context to ContextValues.of.
 */
package com.sytenix.mapping.view.internal;

import android.content.Context;

import java.io.File;

import support.ContextValues;

import util.ContextFiles;

import checks.Checks;

import functions.Function0;

// Produces the context-based value selected by the index given at construction.
public final class a_2 implements Function0 {
    public final int c;
    public final Context X;

    public a_2(Context context, int i) {
        this.c = i;
        this.X = context;
    }

    @Override
    public final Object invoke() {
        // Any index outside 0 to 3 reaches the default branch.
        switch (this.c) {
            case 0:
                return DefaultMapViewOnTouchListener.e(this.X);
            case 1:
                return DefaultSceneViewOnTouchListener.a(this.X);
            case 2:
                // Cases 2 and 3 differ only in the relative file name resolved against the held
                // context.
                File configsFile = ContextFiles.resolve(this.X, "firebaseSessions/sessionConfigsDataStore.data");
                Checks.verify(configsFile);
                return configsFile;
            case 3:
                File sessionFile = ContextFiles.resolve(this.X, "firebaseSessions/sessionDataStore.data");
                Checks.verify(sessionFile);
                return sessionFile;
            default:
                return ContextValues.of(this.X);
        }
    }
}
