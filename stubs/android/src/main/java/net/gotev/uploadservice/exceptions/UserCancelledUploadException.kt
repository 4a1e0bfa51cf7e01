// Stand-in for net.gotev:uploadservice 4.x (only 3.3, another API, is served): the error an upload
// stopped by UploadService.stopUpload ends with.
package net.gotev.uploadservice.exceptions

class UserCancelledUploadException : Throwable("User cancelled upload")
