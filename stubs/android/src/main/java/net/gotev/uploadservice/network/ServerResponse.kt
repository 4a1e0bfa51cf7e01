// Stand-in for net.gotev:uploadservice 4.x (only 3.3, another API, is served): the server's answer
// to an upload.
package net.gotev.uploadservice.network

data class ServerResponse(val code: Int, val bodyString: String) {
    val isSuccessful: Boolean
        get() = code in 200..399
}
