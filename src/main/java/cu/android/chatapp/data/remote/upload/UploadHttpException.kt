/*
 * Holds a failed upload's HTTP status code, also put in its message.
 */
package cu.android.chatapp.data.remote.upload

class UploadHttpException(val statusCode: Int) :
    Exception("HTTP upload failed with status code $statusCode")
