/*
 * Holds the upload id, target room id and local source file path for one attachment.
 */
package com.jalretia.chats.data.models.requests

import androidx.annotation.Keep

@Keep
class AttachmentUpload(
    val uploadId: String,
    val roomId: String,
    val originalFilePath : String
)
