// Stand-in for net.gotev:uploadservice 4.x (only 3.3, another API, is served): what a subscriber
// of an upload is told, on the main thread, while its lifecycle owner is started.
package net.gotev.uploadservice.observer.request

import android.content.Context
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

interface RequestObserverDelegate {
    fun onProgress(context: Context, uploadInfo: UploadInfo)
    fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse)
    fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable)
    /** After onSuccess or onError. */
    fun onCompleted(context: Context, uploadInfo: UploadInfo)
    /** The upload ended while the owner was stopped, so its end was not seen. */
    fun onCompletedWhileNotObserving()
}
