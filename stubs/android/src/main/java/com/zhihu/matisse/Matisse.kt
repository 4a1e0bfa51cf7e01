// Stand-in for com.zhihu:matisse (not served): the member the app calls. The picking itself goes
// through the system's ACTION_GET_CONTENT / ACTION_OPEN_DOCUMENT picker; this reads its result.
package com.zhihu.matisse

import android.content.Intent
import android.net.Uri

object Matisse {

    /** The Uris picked: every item of the result's clip data, else its data Uri. */
    @JvmStatic
    fun obtainResult(data: Intent?): List<Uri> {
        data ?: return emptyList()
        val clip = data.clipData ?: return listOfNotNull(data.data)
        return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
    }
}
