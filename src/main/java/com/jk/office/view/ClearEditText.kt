/*
 * An AppCompatEditText with nothing of its own. Its three constructors pass straight to the
 * superclass, so layouts can inflate it with or without attributes and a default style.
 */
package com.jk.office.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The search and rename input box.
 */
class ClearEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)
}
