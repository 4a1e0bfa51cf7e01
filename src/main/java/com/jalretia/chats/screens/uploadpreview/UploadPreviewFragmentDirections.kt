/*
 * Gives the upload preview screen one outgoing navigation action, to the attachment picker bottom
 * sheet, which carries no arguments.
 */
package com.jalretia.chats.screens.uploadpreview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalretia.chats.R

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class UploadPreviewFragmentDirections private constructor() {
    companion object {
        fun
                actionUploadPreviewFragmentToAttachmentPickerBottomSheetFragment(): NavDirections
                = ActionOnlyNavDirections(R.id.action_uploadPreviewFragment_to_attachmentPickerBottomSheetFragment)
    }
}
