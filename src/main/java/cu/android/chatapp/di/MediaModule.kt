/*
 * Wires the media transfer pipeline into the app-wide Hilt graph. The app files dir is both the
 * storage root and the volume whose free space MediaStorage and StorageSpaceGuard measure through
 * StatFs. The XMPP connection and MUC managers are wrapped in one stanza gateway. The upload data
 * source reads the connection through a lambda, so it gets whatever connection the manager holds
 * when it asks. A single UploadQuotaCache is shared with the XEP-0363 gateway, and feature flags
 * reach callers through a facade that reads live values.
 */
package cu.android.chatapp.di

import android.content.Context
import android.os.StatFs

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager
import cu.android.chatapp.data.remote.xmpp.XmppFileUploadDataSource
import cu.android.chatapp.data.remote.xmpp.XmppMucManager
import cu.android.chatapp.data.transfer.enqueue.InlineUploadPolicy
import cu.android.chatapp.data.transfer.enqueue.TransferRequestValidator
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlags
import cu.android.chatapp.data.transfer.flags.MediaFeatureFlagsFacade
import cu.android.chatapp.data.transfer.protocol.AttachmentGateway
import cu.android.chatapp.data.transfer.protocol.DefaultProtocolClientProvider
import cu.android.chatapp.data.transfer.protocol.HostCircuitBreaker
import cu.android.chatapp.data.transfer.protocol.HttpContentTypeReader
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGatewayAdapter
import cu.android.chatapp.data.transfer.protocol.ProtocolClientProvider
import cu.android.chatapp.data.transfer.protocol.UploadQuotaCache
import cu.android.chatapp.data.transfer.protocol.Xep0363Gateway
import cu.android.chatapp.data.transfer.storage.MediaStorage
import cu.android.chatapp.data.transfer.storage.StorageSpaceGuard

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.io.File

import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * Hilt module for the media transfer pipeline.
 */
@Module
@InstallIn(SingletonComponent::class)
object MediaModule {

    /** App-private files dir used as the managed storage root. */
    @Provides
    @Singleton
    fun provideFilesDir(@ApplicationContext context: Context): File = context.filesDir

    /** Storage root supplier for [MediaStorage] (a `() -> File` lambda over [provideFilesDir]). */
    @Provides
    fun provideFilesDirProvider(filesDir: File): () -> File? = { filesDir }

    @Provides
    @Singleton
    fun provideMediaStorage(filesDirProvider: @JvmSuppressWildcards () -> File?, filesDir: File): MediaStorage =
        MediaStorage(
            baseDirProvider = filesDirProvider,
            // Free bytes on the volume holding the files dir
            bytesAvailableProvider = {
                val stat = StatFs(filesDir.absolutePath)
                stat.availableBlocksLong * stat.blockSizeLong
            },
        )

    /**
     * This guard repeats the StatFs free-space calculation on the same files dir, so it and
     * MediaStorage measure the same volume.
     */
    @Provides
    @Singleton
    fun provideStorageSpaceGuard(filesDir: File): StorageSpaceGuard =
        StorageSpaceGuard(
            freeSpaceProvider = {
                val stat = StatFs(filesDir.absolutePath)
                stat.availableBlocksLong * stat.blockSizeLong
            }
        )

    /**
     * Hands out DefaultProtocolClientProvider under its interface, so Dagger must be able to build
     * DefaultProtocolClientProvider itself.
     */
    @Provides
    @Singleton
    fun provideProtocolClientProvider(impl: DefaultProtocolClientProvider): ProtocolClientProvider = impl

    /**
     * As a singleton, this one cache instance is the one given to Xep0363Gateway in
     * provideAttachmentGateway.
     */
    @Provides
    @Singleton
    fun provideUploadQuotaCache(): UploadQuotaCache = UploadQuotaCache()

    /** Opens after 5 failures and stays open for 30 seconds. */
    @Provides
    @Singleton
    fun provideHostCircuitBreaker(): HostCircuitBreaker = HostCircuitBreaker(5, 30_000L)

    /**
     * Built with its default constructor, and a single instance serves the whole app.
     */
    @Provides
    @Singleton
    fun provideInlineUploadPolicy(): InlineUploadPolicy = InlineUploadPolicy()

    /**
     * The reader uses the provider's okHttpClient, not the OkHttpClient injected into the upload
     * gateway and data source.
     */
    @Provides
    @Singleton
    fun provideHttpContentTypeReader(provider: ProtocolClientProvider): HttpContentTypeReader =
        HttpContentTypeReader(provider.okHttpClient)

    /**
     * Stanza gateway wrapping the XMPP connection manager + MUC manager.
     */
    @Provides
    @Singleton
    fun provideMediaStanzaGateway(
        connectionManager: XmppConnectionManager,
        mucManager: XmppMucManager
    ): MediaStanzaGateway =
        MediaStanzaGatewayAdapter(
            connectionManager = connectionManager,
            mucManager = mucManager
        )

    /**
     * Upload gateway (XEP-0363) built on the XMPP upload data source and the quota cache.
     */
    @Provides
    @Singleton
    fun provideAttachmentGateway(
        dataSource: XmppFileUploadDataSource,
        quotaCache: UploadQuotaCache,
        client: OkHttpClient
    ): AttachmentGateway = Xep0363Gateway(
        dataSource = dataSource,
        quotaCache = quotaCache,
        client = client
    )

    /**
     * Upload data source given a supplier of the current XMPP connection.
     */
    @Provides
    @Singleton
    fun provideXmppFileUploadDataSource(
        client: OkHttpClient,
        connectionManager: XmppConnectionManager
    ): XmppFileUploadDataSource = XmppFileUploadDataSource(
        client = client,
        connectionProvider = { connectionManager.connection }
    )

    /**
     * The validator receives the concrete Xep0363Gateway as its quota source, not the
     * AttachmentGateway binding above, and passes its first two arguments by position.
     */
    @Provides
    @Singleton
    fun provideTransferRequestValidator(gateway: Xep0363Gateway): TransferRequestValidator =
        TransferRequestValidator(
            null,
            true,
            quotaSource = gateway
        )

    /**
     * Each member reads the flag's current value on every call, so flag changes show up without
     * rebuilding this singleton.
     */
    @Provides
    @Singleton
    fun provideMediaFeatureFlagsFacade(flags: MediaFeatureFlags): MediaFeatureFlagsFacade =
        object : MediaFeatureFlagsFacade {
            // A custom getter reads the flag on every access instead of storing the value once.
            override val maxConcurrentUploads: Int get() = flags.maxConcurrentUploads.value
            // Delegates to the useUploadWorker flag.
            override fun isUploadWorkerEnabled(): Boolean = flags.useUploadWorker.value
            // Delegates to the useDownloadWorker flag.
            override fun isDownloadWorkerEnabled(): Boolean = flags.useDownloadWorker.value
            // Delegates to the useStrictSlotRecovery flag.
            override fun isStrictSlotRecoveryEnabled(): Boolean = flags.useStrictSlotRecovery.value
        }
}
