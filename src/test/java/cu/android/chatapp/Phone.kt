package cu.android.chatapp

import android.app.Application
import android.app.LocaleManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.os.BatteryManager
import android.util.Size
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import cu.android.chatapp.ui.ComposeScreen
import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.CompletableFuture
import org.jivesoftware.smackx.omemo.OmemoService
import org.jivesoftware.smackx.omemo.signal.SignalOmemoService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * What a phone does for the app and Robolectric, the host here, does not: it trusts the local CA
 * (stubs/start-servers.sh) in the platform's trust store and in the app's trust manager's key store,
 * reports the real free space of the app's data folder, a validated unmetered network and a battery
 * that is okay, has a front and a back camera, and runs the services the app starts. [open] starts
 * MainActivity from a start of `./start` on a [ComposeScreen] that lets the phone [run] at every step.
 */
class Phone(private val app: Application = RuntimeEnvironment.getApplication()) {
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    private val network = connectivity.activeNetwork!!
    private val capabilities = ShadowNetworkCapabilities.newInstance().also { caps ->
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        for (c in listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_METERED, NET_CAPABILITY_TRUSTED, NET_CAPABILITY_NOT_VCN_MANAGED)) {
            shadowOf(caps).addCapability(c)
        }
    }
    private var told = emptySet<ConnectivityManager.NetworkCallback>()
    private val services = mutableMapOf<ComponentName, ServiceController<Service>>()
    private var startId = 0

    init {
        trustLocalCa()
        addCameras()
        val free = (app.dataDir.usableSpace / ShadowStatFs.BLOCK_SIZE).toInt()
        ShadowStatFs.registerStats(app.dataDir, (app.dataDir.totalSpace / ShadowStatFs.BLOCK_SIZE).toInt(), free, free)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100))
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_OKAY))
    }

    /** MainActivity opened from [start] (see [Launcher.intentFor]), driven through its semantics tree. */
    fun open(start: String) = open(Launcher.intentFor(app, start))

    /** MainActivity opened from [intent] (a notification's, say). */
    fun open(intent: Intent) = ComposeScreen({ Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { shown = it } }, null, ::run)

    /** [intent] (a notification's, say) handed to the MainActivity on screen, as Android hands a single-top one. */
    fun deliver(intent: Intent) { shown!!.newIntent(intent) }

    /** The running service of [type] that the app started. */
    fun <T : Service> service(type: Class<T>): T = type.cast(services.values.single { type.isInstance(it.get()) }.get())

    /** The user leaves the app: the MainActivity on screen is destroyed, the services the app started keep running. */
    fun leave() { shown!!.pause().stop().destroy() }

    /**
     * The phone's part between two main-thread steps: services the app started are created (once)
     * and get onStartCommand, stopped ones are destroyed; callbacks newly registered with
     * ConnectivityManager hear of the network.
     */
    fun run() {
        val shadow = shadowOf(app)
        generateSequence { shadow.nextStartedService }.forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Service>
            services.getOrPut(intent.component!!) { Robolectric.buildService(type, intent).create() }.startCommand(0, ++startId)
        }
        generateSequence { shadow.nextStoppedService }.forEach { services.remove(it.component)?.destroy() }
        // A copy, taken again if another thread registers a callback meanwhile.
        val callbacks = generateSequence { Unit }.firstNotNullOf { runCatching { shadowOf(connectivity).networkCallbacks.toSet() }.getOrNull() }
        for (callback in callbacks - told) {
            callback.onAvailable(network)
            callback.onCapabilitiesChanged(network, capabilities)
            callback.onBlockedStatusChanged(network, false)
        }
        told = callbacks.toSet()
        followAppLocales()
    }

    private val locales = app.getSystemService(LocaleManager::class.java)!!
    private val systemLocale = app.resources.configuration.locales[0]
    private var appLocales = locales.applicationLocales
    private var shown: ActivityController<MainActivity>? = null

    /**
     * The system's part when the app's locales change (LocaleManager): the configuration takes the
     * first of them (the phone's own for none) and the activity on screen is recreated in it.
     */
    private fun followAppLocales() {
        if (locales.applicationLocales == appLocales) return
        appLocales = locales.applicationLocales
        RuntimeEnvironment.setQualifiers("+" + (appLocales[0] ?: systemLocale).language)
        shown?.configurationChange()?.visible()
    }

    /** The local CA as trusted by the platform (javax.net.ssl.trustStore) and the app's trust manager. */
    private fun trustLocalCa() {
        val servers = System.getenv("CHATAPP_SERVERS") ?: "/var/tmp/chatapp-servers"
        val ca = File("$servers/certs/ca.crt").inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null); setCertificateEntry("local-ca", ca) }
        // The platform's file outlives this test's data folder, as the property outlives the test.
        val platform = File.createTempFile("platform-trust", ".keystore").apply { deleteOnExit() }
        for (file in listOf(File(app.getDir("mtm", Context.MODE_PRIVATE), "KeyStore.bks"), platform)) {
            file.outputStream().use { keyStore.store(it, "MTM".toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", platform.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "MTM")
    }

    /** A back and a front camera (LENS_FACING) that film at 1280x720, as a phone has. */
    private fun addCameras() {
        for ((id, facing) in listOf("0" to CameraCharacteristics.LENS_FACING_BACK, "1" to CameraCharacteristics.LENS_FACING_FRONT)) {
            val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing)
            shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(1280, 720)).build())
            shadowOf(app.getSystemService(CameraManager::class.java)).addCamera(id, camera)
        }
    }
}

/**
 * Robolectric starts each test's application afresh, as a phone starts the app's process, but keeps
 * the statics of the test before. Three kinds the app binds once per process: WorkManager (to the
 * application, its database and worker factory, with constraint trackers that hold its network
 * callback), the OMEMO service (to the store of the first sign-in) and the preference stores (to the
 * first application's files; an edit that a test's end left waiting on the main looper keeps its
 * store's write lock for good). So before each application starts, the OMEMO service and the
 * stores' cached instances are dropped and the last WorkManager's work is cancelled, its trackers
 * let go (on its task thread) and it is closed: the new process binds its own.
 */
class NewProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        for (omemo in listOf(OmemoService::class.java, SignalOmemoService::class.java)) {
            omemo.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
        for ((file, store) in listOf("UserPreferencesDataStoreKtKt" to "userDataStore", "AppSettingsDataStoreKt" to "appSettingsStore", "RecentSearchesDataStoreKt" to "recentSearchesStore")) {
            val delegate = Class.forName("cu.android.chatapp.data.local.datastore.$file").getDeclaredField("$store\$delegate").apply { isAccessible = true }.get(null)
            PreferenceDataStoreSingletonDelegate::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        }
        val last = WorkManagerImpl.getInstance() ?: return
        last.cancelAllWork().result.get()
        CompletableFuture.runAsync({}, last.workTaskExecutor.serialTaskExecutor).get()
        last.close()
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
