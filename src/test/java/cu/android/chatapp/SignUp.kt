package cu.android.chatapp

import android.app.Application
import cu.android.chatapp.di.TigreChatWorkerFactory
import cu.android.chatapp.domain.Result
import cu.android.chatapp.stubs.auth.SignInStandIn
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals

/** Signs [app] up as +53 [phone], named "Tester", through its own auth repository against [signIn]. */
fun signUp(app: Application, signIn: SignInStandIn, phone: String) {
    // The repository comes from the application's Hilt component through the worker-dependencies
    // entry point instead of being built here.
    val auth = EntryPointAccessors.fromApplication(app, TigreChatWorkerFactory.WorkerDependencies::class.java).authRepository()
    runBlocking {
        // The number is sent with "53" put in front of it, and codeFor below looks the code up
        // under that same string, so the two keys must match.
        assertEquals(Result.Success(Unit), auth.verifyPhoneNumber("53$phone", 53))
        assertEquals(Result.Success(Unit), auth.register(signIn.codeFor("53$phone")!!))
        assertEquals(Result.Success(Unit), auth.completeProfile("Tester", null))
    }
}
