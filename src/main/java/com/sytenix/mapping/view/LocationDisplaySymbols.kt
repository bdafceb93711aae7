package com.sytenix.mapping.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import com.sytenix.mapping.symbology.PictureMarkerSymbol
import com.sytenix.mapping.symbology.Symbol

/**
 * A picture marker symbol showing the drawable [id] of [context]'s resources.
 */
internal fun loadDrawableAsSymbol(context: Context, @DrawableRes id: Int): Symbol =
    PictureMarkerSymbol.createWithImage(
        BitmapDrawable(context.resources, BitmapFactory.decodeResource(context.resources, id))
    )
