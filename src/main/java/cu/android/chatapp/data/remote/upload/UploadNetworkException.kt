/*
 * Signals an upload network failure with a fixed message and no cause.
 */
package cu.android.chatapp.data.remote.upload

class UploadNetworkException : Exception("Network failure during upload")
