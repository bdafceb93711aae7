/*
 * A ViewGroup that hosts RippleView children but never takes space or lays them out. It starts
 * with one RippleView, which is added as a child and recorded in both lists, and currentIndex
 * points one past it. Clipping of children is off, so ripples can draw past the container's
 * bounds. The view is tagged with hide_in_inspector_tag.
 */
package ripple;

import android.content.Context;
import android.view.ViewGroup;

import app.dispatch3.q_2;

import java.util.ArrayList;

import tw.gov.evneZo.android.R;

public final class RippleContainerView extends ViewGroup {
    public final int maxChildren;
    public final ArrayList<RippleView> ripples;
    public final ArrayList<RippleView> ripplesList;
    public final q_2 ripplePool;
    public int currentIndex;

    public RippleContainerView(Context context) {
        super(context);
        this.maxChildren = 5;
        ArrayList<RippleView> arrayList = new ArrayList<>();
        this.ripples = arrayList;
        this.ripplesList = new ArrayList<>();
        this.ripplePool = new q_2(17);
        setClipChildren(false);
        RippleView rippleView = new RippleView(context);
        addView(rippleView);
        arrayList.add(rippleView);
        this.ripplesList.add(rippleView);
        this.currentIndex = 1;
        setTag(R.id_2.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override // android.view.ViewGroup
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        // Always measures 0 by 0. onLayout does nothing, and requestLayout does not call super, so
        // layout requests from ripples stop here and never reach parent views.
        setMeasuredDimension(0, 0);
    }

    @Override // android.view.View
    public final void requestLayout() {
    }
}
