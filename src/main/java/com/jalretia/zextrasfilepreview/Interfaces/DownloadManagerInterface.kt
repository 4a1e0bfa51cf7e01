package com.jalretia.zextrasfilepreview.Interfaces

import com.jalretia.zextrasfilepreview.Utils.Enums

/**
 * Both callbacks have empty default bodies, so implementers override only the events they need;
 * filePath is the key matching a download.
 */
interface DownloadManagerInterface {

    /**
     * Return when download Progress Change
     *
     * @param filePath Used to identify download
     * @param progress Actual Progress
     */
    fun onDownloadProgress(filePath: String, progress: Int) {}

    /**
     * Return Download Status
     *
     * @param filePath Used to identify download
     * @param state Download State
     */
    fun onDownloadState(filePath: String, state: Enums.DownloadStatus) {}
}
