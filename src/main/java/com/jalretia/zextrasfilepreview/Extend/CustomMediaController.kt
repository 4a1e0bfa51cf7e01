/*
 * Keeps the playback controls on screen instead of letting them hide after a timeout.
 */
package com.jalretia.zextrasfilepreview.Extend

import android.content.Context
import android.util.AttributeSet
import android.widget.MediaController

class CustomMediaController : MediaController {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, useFastForward: Boolean) : super(context, useFastForward)
    constructor(context: Context) : super(context)

    /**
     * Every timeout is replaced by 0, which MediaController treats as staying visible until hide()
     * is called.
     */
    override fun show(timeout: Int) = super.show(0)
}
