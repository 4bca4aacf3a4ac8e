package cu.android.chatapp.data.transfer.protocol

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * Default [ProtocolClientProvider] — binds to the injected [OkHttpClient].
 */
@Singleton
class DefaultProtocolClientProvider
    /**
     * Singleton scope means every consumer of this provider gets the same injected OkHttpClient.
     */
    @Inject
    constructor(
        override val okHttpClient: OkHttpClient,
    ) : ProtocolClientProvider
