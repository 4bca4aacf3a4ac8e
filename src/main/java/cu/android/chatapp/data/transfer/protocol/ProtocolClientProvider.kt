package cu.android.chatapp.data.transfer.protocol

import okhttp3.OkHttpClient

/**
 * Provee un OkHttpClient configurado.
 */
interface ProtocolClientProvider {
    /**
     * Client used for protocol HTTP calls. Its configuration is left to the implementation.
     */
    val okHttpClient: OkHttpClient
}
