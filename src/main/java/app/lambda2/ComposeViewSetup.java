/*
 * Installs a composable as an activity's content. It reuses a ComposeView already sitting first in
 * the content frame. Otherwise it builds a new one, registers the activity as lifecycle,
 * ViewModel-store and saved-state owner on the decor view wherever none is set, and then makes the
 * new view the content view.
 */
package app.lambda2;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import tw.gov.evneZo.android.R;

public abstract class ComposeViewSetup {

    /**
     * Wrap-content in both directions. These are the layout params given to a newly installed
     * ComposeView.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * An existing ComposeView at the content root is reused. Only when none exists is a new one created
     * and installed.
     */
    @SuppressWarnings("unchecked")
    public static void setContent(ComponentActivity componentHost, ComposableLambda composableLambda) {
        // Only the first child of the content frame is checked. An empty frame gives null, which
        // fails the instanceof test and leads to a new view being created.
        View childAt = ((ViewGroup) componentHost.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView != null) {
            // Clearing the parent composition context makes the view use its own root composition
            // rather than join an outer one.
            composeView.setParentCompositionContext(null);
            composeView.setContent((kotlin.jvm.functions.Function2) composableLambda);
            return;
        }

        ComposeView composeViewFinish = new ComposeView(componentHost);
        composeViewFinish.setParentCompositionContext(null);
        composeViewFinish.setContent((kotlin.jvm.functions.Function2) composableLambda);
        View viewFinish = componentHost.getWindow().getDecorView();
        // The owners go on the decor view before setContentView, so the ComposeView can find them
        // up the view tree once it is attached. Owners that are already set are left unchanged.
        if (ViewTreeLifecycleOwner.get(viewFinish) == null) {
            ViewTreeLifecycleOwner.set(viewFinish, componentHost);
        }
        if (ViewTreeViewModelStoreOwner.get(viewFinish) == null) {
            viewFinish.setTag(R.id.view_tree_view_model_store_owner, componentHost);
        }
        if (ViewTreeSavedStateRegistryOwner.get(viewFinish) == null) {
            viewFinish.setTag(R.id.view_tree_saved_state_registry_owner, componentHost);
        }
        componentHost.setContentView(composeViewFinish, wrapContentParams);
    }
}
