package app.lambda2;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.y0_2;

import app.lifecycle.r_2;

import app.flow2.x1_2;

import app.ui5.be;

import tw.gov.evneZo.android.R;

public abstract class ComposeViewSetup {

    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    /**
     * An existing x1_2 at the content root is reused. Only when none exists is a new one created
     * and installed.
     */
    public static void setContent(r_2 componentHost, y2.b_2 composableLambda) {
        View childAt = ((ViewGroup) componentHost.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        x1_2 composeView = childAt instanceof x1_2 ? (x1_2) childAt : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableLambda);
            return;
        }

        x1_2 composeViewFinish = new x1_2(componentHost);
        composeViewFinish.setParentCompositionContext(null);
        composeViewFinish.setContent(composableLambda);
        // Owners are set on the decor view only when absent, so existing ones are kept. This
        // happens before setContentView attaches the view.
        View viewFinish = componentHost.getWindow().getDecorView();
        if (y0_2.d(viewFinish) == null) {
            y0_2.k(viewFinish, componentHost);
        }
        if (y0_2.e(viewFinish) == null) {
            viewFinish.setTag(R.id.view_tree_view_model_store_owner, componentHost);
        }
        if (be.a(viewFinish) == null) {
            viewFinish.setTag(R.id.view_tree_saved_state_registry_owner, componentHost);
        }
        componentHost.setContentView(composeViewFinish, wrapContentParams);
    }
}
