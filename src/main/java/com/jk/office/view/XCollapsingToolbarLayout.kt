/*
 * A CollapsingToolbarLayout with nothing added. Its three constructors forward to the superclass,
 * so it can be inflated from XML with or without attributes and a default style.
 */
package com.jk.office.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * The collapsing header of the template screens.
 */
class XCollapsingToolbarLayout : CollapsingToolbarLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)
}
