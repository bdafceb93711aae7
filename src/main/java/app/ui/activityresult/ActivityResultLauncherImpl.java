/*
 * Launches an activity-result request for a key already registered with the registry h_2. a()
 * looks up the key's request code in the registry's map b, records the key in its list d, then
 * hands the code, contract and input to the registry's b method. b() unregisters the key through
 * the registry's e method. Both branches of the variant switch run the same steps.
 */
package app.ui.activityresult;

import app.ui.activityresult.c_2;
import app.ui.activityresult.h_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends c_2 {
    public final int variant;
    public final h_2 registry;
    public final String key;
    public final f.b_2 contract;

    public ActivityResultLauncherImpl(h_2 registry, String key, f.b_2 contract, int variant) {
        this.variant = variant;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /**
     * Throws IllegalStateException when the key has no entry in the registry's map b, so a
     * launcher must be registered before it is launched.
     */
    @Override
    public final void a(Object obj) {
        switch (this.variant) {
            case 0: {
                h_2 registry = this.registry;
                ArrayList launchedKeys = registry.d;
                LinkedHashMap keyToRequestCode = registry.b;
                String key = this.key;
                Object requestCode = keyToRequestCode.get(key);
                f.b_2 contract = this.contract;
                if (requestCode != null) {
                    // The request code is stored as a boxed Number and unboxed to an int for
                    // dispatch.
                    int intValue = ((Number) requestCode).intValue();
                    // The key is recorded before dispatch; if registry.b throws, the catch removes
                    // it and rethrows, so a failed launch leaves no stale key in d.
                    launchedKeys.add(key);
                    try {
                        registry.b(intValue, contract, obj);
                        return;
                    } catch (Exception e) {
                        launchedKeys.remove(key);
                        throw e;
                    }
                } else {
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
            }
            default: {
                h_2 registry2 = this.registry;
                ArrayList launchedKeys2 = registry2.d;
                LinkedHashMap keyToRequestCode2 = registry2.b;
                String key2 = this.key;
                Object requestCode2 = keyToRequestCode2.get(key2);
                f.b_2 contract2 = this.contract;
                if (requestCode2 != null) {
                    int intValue2 = ((Number) requestCode2).intValue();
                    // Same add-then-undo-on-failure steps as variant 0, so a failed launch also
                    // leaves d unchanged here.
                    launchedKeys2.add(key2);
                    try {
                        registry2.b(intValue2, contract2, obj);
                        return;
                    } catch (Exception e2) {
                        launchedKeys2.remove(key2);
                        throw e2;
                    }
                } else {
                    throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract2 + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
                }
            }
        }
    }

    /**
     * Unregisters by passing the key to the registry's e method, the same call
     * ActivityResultObserver makes on ON_DESTROY.
     */
    public void b() {
        this.registry.e(this.key);
    }
}
