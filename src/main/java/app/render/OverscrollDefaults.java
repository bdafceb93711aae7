/*
 * At class load, creates one shared holder, LocalOverscrollDefaults, built around a ValueProvider
 * callback.
 */
package app.render;

import app.runtime.ModuleHolder;

import com.multiplatform.webview.web.ValueProvider;

public abstract class OverscrollDefaults {
    public static final ModuleHolder LocalOverscrollDefaults;

    static {
        ValueProvider callback = new ValueProvider(29);
        LocalOverscrollDefaults = new ModuleHolder(callback);
    }
}
