/*
 * Adds one menu entry per text-processing activity for the current selection. It returns early
 * when the range check or empty text rules the menu out, or when queryResolver finds no
 * activities. Otherwise it calls menu.a() before and after adding items. Each item's key is its
 * list index and its label is the activity's label, and each carries a ProcessTextAction that
 * later launches that activity.
 */
package processtext;

import android.content.Context;

import android.content.pm.PackageManager;

import android.content.pm.ResolveInfo;

import java.util.List;

import app.ui4.n0_2;

import app.content.d0_2;

import z1.d_2;

public abstract class ProcessTextMenu {
    /**
     * Shared resolver that returns the list of candidate activities for a context.
     */
    public static final d0_2 queryResolver = new d0_2(3);
    public static final ProcessTextLauncher launcher = new ProcessTextLauncher();

    public static final void addMenuItems(y1.a_2 menu, Context context, boolean readOnly, CharSequence charSequence, long range) {
        // Nothing is added when n0_2.d reports the range, or when the text is empty.
        if (n0_2.d(range) || charSequence.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();

        List activities = (List) queryResolver.invoke(context);
        // On an empty list this returns before either menu.a() call, so the menu is left
        // untouched.
        if (activities.isEmpty()) {
            return;
        }
        menu.a();
        int count = activities.size();
        for (int i = 0; i < count; i++) {
            ResolveInfo resolveInfo = (ResolveInfo) activities.get(i);
            // Keys are the loop index, so n activities get keys 0 to n-1 in list order.
            z1.a_2 itemKey = new z1.a_2(i);
            // The label is loaded per item through the PackageManager obtained above.
            String name = resolveInfo.loadLabel(packageManager).toString();

            ProcessTextAction onClick = new ProcessTextAction(context, resolveInfo, readOnly, charSequence, range);
            d_2 item = new d_2(itemKey, name, 0, onClick);
            menu.a.a(item);
        }
        menu.a();
    }
}
