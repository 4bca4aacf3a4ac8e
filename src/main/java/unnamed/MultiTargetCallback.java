/*
 * Lets one class act as the callback for ten library interfaces, each bound to a target object and
 * one extra argument captured at construction. Each interface method casts the target and argument
 * to the types its library call expects and forwards to it. Only onCancel and execute read the
 * selector; the other methods carry it but never consult it. A caller must build an instance whose
 * target and argument match the interface it will be invoked through, because a mismatch shows up
 * only as a ClassCastException when the callback fires.
 */
package unnamed;

import android.animation.Animator;
import android.content.Intent;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditorKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;
import androidx.transition.Transition;
import androidx.work.WorkerKt;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.KeysetHandleInterface;
import com.google.crypto.tink.internal.PrimitiveRegistry;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.google.firebase.messaging.EnhancedIntentService;

import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackReactor;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.ConnectionAttemptState;
import org.jivesoftware.smack.util.Predicate;
import org.jivesoftware.smack.util.Supplier;
import org.jivesoftware.smack.util.rce.RemoteConnectionEndpoint;

public final class MultiTargetCallback implements Supplier, SmackReactor.ChannelSelectedCallback, CancellationSignal.OnCancelListener, OnCompleteListener, PrimitiveWrapper.PrimitiveFactory, SlotTableEditor.VisitSlotsInRememberOrderCallback, Predicate, TextRangeScopeMeasurePolicy, SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver {
    /**
     * Chooses between the two branches of onCancel and the two branches of execute. No other
     * method reads it.
     */
    public final int selector;
    /**
     * These are kept untyped so that one class can hold whatever pair a given callback needs. Each
     * method casts them itself.
     */
    public final Object target;
    public final Object argument;

    public MultiTargetCallback(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override // org.jivesoftware.smack.util.Supplier
    public final Object get() {
        // Forwards the connection and the captured supplier to a static helper on
        // AbstractXMPPConnection and returns that helper's result unchanged.
        return AbstractXMPPConnection.e((AbstractXMPPConnection) this.target, (Supplier) this.argument);
    }

    @Override // org.jivesoftware.smack.SmackReactor.ChannelSelectedCallback
    public final void onChannelSelected(SelectableChannel selectableChannel, SelectionKey selectionKey) {
        // Passes the captured endpoint coupling together with the channel and key that the reactor
        // reports as selected.
        ConnectionAttemptState.b((ConnectionAttemptState) this.target, (RemoteConnectionEndpoint.InetSocketAddressCoupling) this.argument, selectableChannel, selectionKey);
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // Selector 2 ends an animator. Any other value cancels a transition and then runs the
        // captured follow-up.
        switch (this.selector) {
            case 2:
                Animator animator = (Animator) this.target;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.argument;
                // Animator.end() jumps the animation to its final values instead of leaving it
                // part-way through.
                animator.end();
                if (FragmentManager.isLoggingEnabled(2)) {
                    operation.toString();
                }
                break;
            default:
                Transition continueTransition = (Transition) this.target;
                androidx.fragment.app.a runnable = (androidx.fragment.app.a) this.argument;
                // The transition is cancelled before the captured runnable runs, so the runnable
                // always sees it already stopped.
                continueTransition.cancel();
                runnable.run();
                break;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Hands the service, the intent that was captured with it and the finished task to a
        // static helper on EnhancedIntentService.
        EnhancedIntentService.b((EnhancedIntentService) this.target, (Intent) this.argument, task);
    }

    @Override // androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
    public final TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope textRangeLayoutMeasureScope) {
        // Measures the layout for one annotated range of the link scope, with the range captured
        // at construction.
        return TextLinkScope.k((TextLinkScope) this.target, (AnnotatedString.Range) this.argument, textRangeLayoutMeasureScope);
    }

    @Override // org.jivesoftware.smack.util.Predicate
    public final boolean test(Object obj) {
        // Tests each incoming stanza against the filter using the captured Class. The argument
        // must be a Stanza.
        return StanzaFilter.b((StanzaFilter) this.target, (Class) this.argument, (Stanza) obj);
    }

    @Override // com.google.crypto.tink.internal.PrimitiveWrapper.PrimitiveFactory
    public final Object create(KeysetHandleInterface.Entry entry) {
        // Builds a primitive for one keyset entry from the captured registry and wrapper.
        return PrimitiveRegistry.a((PrimitiveRegistry) this.target, (PrimitiveWrapper) this.argument, entry);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        // The object returned here is what CallbackToFutureAdapter keeps as the future's debug
        // label. The completer itself is handed on together with the captured executor and block.
        return WorkerKt.c((Executor) this.target, (Function0) this.argument, completer);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // The Uploader cast sits before the switch so that both branches share it.
        Uploader uploader = (Uploader) this.target;
        // Selector 9 passes the whole iterable to a single call. Any other value expects a HashMap
        // of String keys to Integer counts.
        switch (this.selector) {
            case 9:
                uploader.c.o((Iterable) this.argument);
                return null;
            default:
                // Makes one call per map entry, with the value unboxed as the count and the key as
                // the string. For example, {"a"=3, "b"=1} gives two calls, with counts 3 and 1,
                // both using reason INVALID_PAYLOD. A null value throws NullPointerException on
                // unboxing.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.argument).entrySet()) {
                    uploader.i.h(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override // androidx.compose.runtime.composer.linkbuffer.SlotTableEditor.VisitSlotsInRememberOrderCallback
    public final boolean visit(int i, int i2, Object obj) {
        // Forwards every slot visit along with the editor and the remember manager. The returned
        // boolean comes straight from the helper.
        return SlotTableEditorKt.a((SlotTableEditor) this.target, (RememberManager) this.argument, i, i2, obj);
    }
}
