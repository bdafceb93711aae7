package com.sytenix.mapping.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * The callout of a [GeoView]: a view drawn over the map, above its first child. It stays hidden
 * until something is shown in it.
 */
public class Callout internal constructor(private val geoView: GeoView) {

    /** The view that holds the callout's content inside the geo view. */
    internal class CalloutView(context: Context) : FrameLayout(context)

    private var calloutView: CalloutView? = null

    /** Adds the (hidden) callout view to the geo view once its lifecycle is ready. */
    internal fun onLifeCycleReady() {
        if (calloutView == null) {
            calloutView = CalloutView(geoView.context).also {
                it.visibility = View.GONE
                geoView.addCalloutView(it)
            }
        }
    }
}
