/*
 * Two LocalDevice phones sign in before each test and set up their call managers: ana on the
 * companion's file-backed database, bob on a new in-memory one. Calls are placed from ana. Each
 * side is then checked by waiting on its callState flow or by polling its call_history table. Both
 * users are closed after each test.
 */
package cu.android.chatapp.data.remote

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import cu.android.chatapp.data.local.database.AppDatabase
import cu.android.chatapp.data.local.database.SearchIndexMaintenance
import cu.android.chatapp.di.CoroutineScopeModule
import cu.android.chatapp.di.DatabaseModule
import cu.android.chatapp.domain.model.CallEndReason
import cu.android.chatapp.domain.model.CallState
import cu.android.chatapp.domain.model.CallType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** 1:1 calls between two phones on the local Prosody, signalled with Jingle Message and Jingle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallManagerTest {

    private val ana = LocalDevice("ana", db)
    private val bob = LocalDevice("bob", otherDb())

    @Before
    fun connectBoth() {
        val context = RuntimeEnvironment.getApplication()
        // RECORD_AUDIO is granted before either call manager is initialized.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        // The active network gets only NET_CAPABILITY_INTERNET, set before either login.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        for (phone in listOf(ana, bob)) {
            // If login() returns false, setup fails before any call is placed.
            assertTrue(phone.user.login())
            phone.calls.initialize(context)
        }
    }

    @After
    fun close() {
        ana.user.close()
        bob.user.close()
    }

    @Test
    fun audioCallConnectsEndsAndIsRecordedOnBothSides() {
        ana.calls.startCall(ana.context, bob.user.jid, CallType.AUDIO, isUserInitiated = true)
        bob.awaitState { it is CallState.Ringing }

        bob.calls.acceptCall(bob.context)

        // ana's Connected state is kept so it can be compared after the second startCall.
        val live = ana.awaitState { it is CallState.Connected }
        bob.awaitState { it is CallState.Connected }
        // Another call started meanwhile leaves the live one as it is.
        ana.calls.startCall(ana.context, bob.user.jid, CallType.AUDIO, isUserInitiated = true)
        assertEquals(live, ana.calls.callState.value)
        ana.calls.endCall()
        // This reads ana's state at once without waiting, so ana's state is Ended by the time
        // endCall returns.
        assertEquals(CallState.Ended(CallEndReason.LOCAL_HANGUP), ana.calls.callState.value)
        assertEquals(CallState.Ended(CallEndReason.REMOTE_HANGUP), bob.awaitState { it is CallState.Ended })
        // History rows may appear later than the state changes, so they are polled. Each string is
        // direction, status and type joined by spaces.
        assertEquals("OUTGOING COMPLETED AUDIO", ana.awaitHistoryRow(bob.user.jid))
        assertEquals("INCOMING COMPLETED AUDIO", bob.awaitHistoryRow(ana.user.jid))
    }

    @Test
    fun declinedCallEndsAsDeclined() {
        ana.calls.startCall(ana.context, bob.user.jid, CallType.AUDIO, isUserInitiated = true)
        bob.awaitState { it is CallState.Ringing }

        bob.calls.rejectCall()

        // Bob's rejection reaches ana as DECLINED.
        assertEquals(CallState.Ended(CallEndReason.DECLINED), ana.awaitState { it is CallState.Ended })
    }

    @Test
    fun aCallMissedWithNoCallScreenLeavesTheLineFreeForTheNextCall() {
        ana.calls.startCall(ana.context, bob.user.jid, CallType.AUDIO, isUserInitiated = true)
        bob.awaitState { it is CallState.Ringing }
        ana.calls.endCall()
        bob.awaitState { it is CallState.Ended }

        // Past the few seconds after a call in which the same caller is turned away; neither side
        // has a call screen that would reset its ended call.
        Thread.sleep(5_000)
        ana.calls.startCall(ana.context, bob.user.jid, CallType.AUDIO, isUserInitiated = true)
        bob.awaitState { it is CallState.Ringing }
    }

    /**
     * first(predicate) also matches the flow's current value, and withTimeout fails the test if no
     * match arrives within 15 seconds.
     */
    private fun LocalDevice.awaitState(predicate: (CallState) -> Boolean): CallState =
        runBlocking { withTimeout(15_000) { calls.callState.first(predicate) } }

    /** Direction, status and type of the device's call-history row for [peer]. */
    private fun LocalDevice.awaitHistoryRow(peer: String): String = runBlocking(Dispatchers.IO) {
        // Polls every 100 ms for up to 30 seconds, with the query running on an IO thread while
        // the caller blocks.
        withTimeout(30_000) {
            var row: String? = null
            while (row == null) {
                // peerJid is bound as a query argument, and only the first matching row is read.
                db.query("SELECT direction, status, type FROM call_history WHERE peerJid = ?", arrayOf(peer)).use { c ->
                    if (c.moveToFirst()) row = "${c.getString(0)} ${c.getString(1)} ${c.getString(2)}" else delay(100)
                }
            }
            // row is a local var captured by the lambda, so it cannot be smart-cast. The loop
            // above has already made it non-null.
            row!!
        }
    }

    /**
     * db is built once, when the companion is initialized, and is not closed here. otherDb builds
     * a new database on each call, so each test object gets a fresh one for bob.
     */
    private companion object {
        // OMEMO keeps one store for the process, so this database outlives the tests, as in the app.
        val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication(), CoroutineScopeModule.provideApplicationScope())

        /** The second phone's database: the same schema and search index, in memory. */
        fun otherDb(): AppDatabase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .addCallback(SearchIndexMaintenance.callback(CoroutineScopeModule.provideApplicationScope())).build()
    }
}
