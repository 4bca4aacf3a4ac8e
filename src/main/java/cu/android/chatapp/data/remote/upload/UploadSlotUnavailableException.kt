/*
 * Signals that no upload slot is available, with a fixed message.
 */
package cu.android.chatapp.data.remote.upload

/**
 * UploadOutcome.fromException maps this to RetryableError through its else branch.
 */
class UploadSlotUnavailableException : Exception("Upload slot is unavailable")
