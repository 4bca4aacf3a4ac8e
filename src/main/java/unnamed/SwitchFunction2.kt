/*
 * Dispatches a two-argument call to one of many routines, picked by the integer given at
 * construction. Each branch casts the stored target and both arguments to the types its routine
 * expects, so a mismatch throws a ClassCastException. Half of the branches take a Composer and an
 * Int of change flags, the shape of a composable body. Branch 20 builds the activity's content
 * under a locale chosen from the app-language setting. Branch 28 is one step of a fold over a
 * CoroutineContext that counts matching elements against the collector's own context. Values not
 * listed fall to the else branch.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.RectF
import android.os.LocaleList
import android.view.ContextThemeWrapper

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.CommonContextMenuAreaKt
import androidx.compose.foundation.text.LongPressTextDragObserverKt
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.BasicAlertDialogOverrideScope
import androidx.compose.material3.ClickableButtonGroupItem
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.DefaultBasicAlertDialogOverride
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.DefaultNavigationBarOverride
import androidx.compose.material3.DefaultNavigationRailOverride
import androidx.compose.material3.DefaultShortNavigationBarOverride
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.NavigationBarKt
import androidx.compose.material3.NavigationBarOverrideScope
import androidx.compose.material3.NavigationRailOverrideScope
import androidx.compose.material3.ShortNavigationBarOverrideScope
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MovableContentKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.FlowExtKt
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter

import cu.android.chatapp.MainActivity
import cu.android.chatapp.data.local.datastore.AppLanguage
import cu.android.chatapp.data.local.datastore.ThemeMode
import cu.android.chatapp.data.remote.CallManager
import cu.android.chatapp.domain.model.PermissionItem
import cu.android.chatapp.ui.conversation.MarkdownBody
import cu.android.chatapp.ui.conversation.MarkdownBodyKt
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileScreenKt
import cu.android.chatapp.ui.screens.auth.completeProfile.CompleteProfileUiState
import cu.android.chatapp.ui.screens.contact.list.ContactListScreenKt
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.PermissionManagerScreenKt

import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

import org.jivesoftware.smack.packet.Message

/**
 * target is the receiver for the chosen routine and is cast anew on each call; arity picks the
 * branch and never changes.
 */
class SwitchFunction2(
    val target: Any,
    val arity: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (arity) {
            11 -> DefaultModalWideNavigationRailOverride.b(target as ModalWideNavigationRailOverrideScope, p1 as Composer, p2 as Int)
            10 -> DefaultBasicAlertDialogOverride.b(target as BasicAlertDialogOverrideScope, p1 as Composer, p2 as Int)
            14 -> DefaultShortNavigationBarOverride.b(target as ShortNavigationBarOverrideScope, p1 as Composer, p2 as Int)
            12 -> DefaultNavigationBarOverride.b(target as NavigationBarOverrideScope, p1 as Composer, p2 as Int)
            13 -> DefaultNavigationRailOverride.b(target as NavigationRailOverrideScope, p1 as Composer, p2 as Int)
            26 -> PermissionManagerScreenKt.permissionItemContent(target as PermissionItem, p1 as Composer, p2 as Int)
            17 -> DefaultTwoRowsTopAppBarOverride.g(target as TwoRowsTopAppBarOverrideScope, p1 as Composer, p2 as Int)
            15 -> DefaultSingleRowTopAppBarOverride.a(target as SingleRowTopAppBarOverrideScope, p1 as Composer, p2 as Int)
            16 -> DefaultTextContextMenuDropdownProvider_androidKt.c(target as TextContextMenuItem, p1 as Composer, p2 as Int)
            3 -> ClickableButtonGroupItem.e(target as ClickableButtonGroupItem, p1 as Composer, p2 as Int)
            8 -> DatePickerKt.l0(target as FiniteAnimationSpec<IntSize>, p1 as IntSize, p2 as IntSize)
            27 -> RememberSaveableKt.c(target as Saver<*, *>, p1 as SaverScope, p2 as MutableState<*>)
            7 -> ContactListScreenKt.bottomSpacer(target as PaddingValues, p1 as Composer, p2 as Int)
            22 -> ModalBottomSheetKt.a(target as ModalBottomSheetState, p1 as IntSize, p2 as Constraints)
            18 -> DragAndDropSourceNode.a(target as DragAndDropSourceNode, p1 as DragAndDropStartTransferScope, p2 as Offset)
            19 -> LongPressTextDragObserverKt.a(target as TextDragObserver, p1 as PointerInputChange, p2 as Offset)
            9 -> DateRangePickerKt.q(target as DateRangePickerState, p1 as Long, p2 as Long)
            21 -> MarkdownBodyKt.findLinkSpan(target as MarkdownBody.MarkdownBodyData, p1 as Int, p2 as MarkdownBody.StyleSpan)
            2 -> CallManager.runHandleOutgoingJingleError(target as CallManager, p1 as Message, p2 as String)
            4 -> CommonContextMenuAreaKt.f(target as CoroutineScope, p1 as TextFieldSelectionState, p2 as TextContextMenuItems)
            1 -> BasicTextKt.u(target as SelectionRegistrar, p1 as SaverScope, p2 as Long)
            5 -> CompleteProfileScreenKt.aliasCounterText(target as CompleteProfileUiState, p1 as Composer, p2 as Int)
            23 -> MovableContentKt.p(target as MovableContent<*>, p1 as Composer, p2 as Int)
            24 -> NavigationBarKt.p(target as MappedInteractionSource, p1 as Composer, p2 as Int)
            25 -> PagedListAdapter.d(target as PagedListAdapter<*, *>, p1 as PagedList<*>, p2 as PagedList<*>)
            // p2 is passed without a cast, so this branch accepts a value of any type.
            6 -> ComposerKt.a(target as RememberManager, p1 as Int, p2)
            0 -> AndroidParagraph.a(target as TextInclusionStrategy, p1 as RectF, p2 as RectF)
            20 -> {
                val activity = target as MainActivity
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The body runs unless the low two bits of the flags equal 2 and the composer
                // allows skipping. When it is skipped, skipToGroupEnd keeps the composer's group
                // structure in step.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1005323116, intValue, -1,
                            "cu.android.chatapp.MainActivity.onCreate.<anonymous> (MainActivity.kt:114)"
                        )
                    }
                    // Both settings flows are collected as Compose State, starting from SYSTEM
                    // until the flows emit. Reading .value below makes this content recompose when
                    // the setting changes.
                    val themeModeState: State<*> =
                        FlowExtKt.a(activity.appSettings.themeMode, ThemeMode.SYSTEM, composer)
                    val appLanguageState: State<*> =
                        FlowExtKt.a(activity.appSettings.appLanguage, AppLanguage.SYSTEM, composer)
                    val context: Context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())
                    // The when covers all four AppLanguage values. SYSTEM takes the first entry of
                    // the device locale list. The others map to a fixed language tag, so ENGLISH
                    // always gives "en" whatever the device region is.
                    val locale: Locale = when (appLanguageState.value as AppLanguage) {
                        AppLanguage.SYSTEM -> Resources.getSystem().configuration.locales.get(0)
                        AppLanguage.SPANISH -> Locale.forLanguageTag("es")
                        AppLanguage.ENGLISH -> Locale.forLanguageTag("en")
                        AppLanguage.PORTUGUESE -> Locale.forLanguageTag("pt")
                    }
                    // The copy keeps setLocales from changing the configuration object that
                    // belongs to the current context's resources.
                    val configuration = Configuration(context.resources.configuration)
                    configuration.setLocales(LocaleList(locale))
                    // This separate copy is the one handed to both the wrapper and
                    // LocalConfiguration, so later edits to the first copy do not reach either of
                    // them.
                    val localizedConfiguration = Configuration(configuration)
                    // Re-provide the context and configuration with the chosen app language
                    val wrapper = ContextThemeWrapper(context, 0)
                    // Android requires applyOverrideConfiguration to run before the wrapper's
                    // resources are first used. That is why it comes straight after construction
                    // and before the wrapper is provided to any composable.
                    wrapper.applyOverrideConfiguration(localizedConfiguration)
                    // Both locals are overridden so that code reading LocalContext and code
                    // reading LocalConfiguration each see the same chosen locale.
                    val values = arrayOf<ProvidedValue<*>>(
                        AndroidCompositionLocals_androidKt.getLocalContext().provides(wrapper),
                        AndroidCompositionLocals_androidKt.getLocalConfiguration().provides(localizedConfiguration),
                    )
                    // The content lambda is remembered and given the theme-mode state, so the
                    // provided context and configuration apply to everything it composes.
                    CompositionLocalKt.CompositionLocalProvider(
                        values,
                        ComposableLambdaKt.rememberComposableLambda(
                            -886439596, true, IndexedComposableLambda(themeModeState, 8), composer, 54
                        ) as Function2<Composer, Int, Unit>,
                        composer,
                        ProvidedValue.`$stable` or 0x30,
                    )
                    // Closes the trace section opened above, but only when tracing is active,
                    // matching the start call.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                // Fold step: index is the count carried so far, and element is the next entry of
                // the emitting context. For example, if both contexts hold the same Job J and
                // dispatcher D, a fold from 0 returns 2. If the dispatchers differ, the step
                // returns Int.MIN_VALUE, and later steps only add 1 to that, so the result stays
                // negative.
                val collector = target as SafeCollector<*>
                var index = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key

                // Looks up the collector's element with the same key. The result is null when the
                // collector's context has no such element.
                val collectContextElement = collector.collectContext[key]
                if (key == Job.Key) {
                    // Jobs are compared by identity after walking up. An emitting job is accepted
                    // when it equals the collector's job or sits below it through a chain of
                    // ScopeCoroutine parents.
                    val expectedJob = collectContextElement as Job?
                    val activeJob = element as Job?
                    var childJob: Job? = activeJob

                    // Walk up through scope coroutines until the expected job is reached
                    while (childJob != null && childJob !== expectedJob) {
                        // A job that is not a ScopeCoroutine ends the walk, so childJob keeps that
                        // job and is compared as it is.
                        if (childJob !is ScopeCoroutine<*>) break
                        // Steps to the parent of the value returned by N(). A null there ends the
                        // loop with childJob set to null.
                        childJob = (childJob as ScopeCoroutine<*>).N()?.parent
                    }

                    // This also fails when the collector has no Job but the emitting context does
                    // and the walk stops at a non-ScopeCoroutine, because that job is then not
                    // identical to null.
                    if (childJob !== expectedJob) {
                        error(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $childJob, expected child of $expectedJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }

                    // A Job key is counted only when the collector holds a job. If both sides lack
                    // one after the walk, the index is left as it was.
                    if (expectedJob != null) {
                        index++
                    }
                } else if (element !== collectContextElement) {
                    // Any other differing element marks the contexts as unequal with the smallest
                    // Int value.
                    index = Int.Companion.MIN_VALUE
                } else {
                    index++
                }

                // The updated count is returned as the step's result for the next fold step.
                index
            }

            else -> Scrollable2DNode.c(target as Scrollable2DNode, p1 as Float, p2 as Float)
        }
    }
}
