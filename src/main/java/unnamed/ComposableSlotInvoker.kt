/*
 * Routes a three-argument call to one of thirty branches picked by the kind given at construction,
 * combining it with the two captured values. Most branches are composable content slots: p1 is a
 * receiver scope, padding, modifier or content lambda, p2 is the Composer and p3 holds its changed
 * flags. Other branches reuse the same shape for different work: kinds 11 and 13 measure a layout,
 * 25 feeds a route builder, 27 works on a Path, and 22 drops its arguments and unlocks a mutex.
 * Only kind 6 does composable work inline, using the changed flags to decide whether to run its
 * body or skip the group.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialogKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ExitAlwaysFloatingToolbarScrollBehavior
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.internal.PredictiveBackState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.RouteSerializerKt
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.ui.b
import cu.android.chatapp.data.local.datastore.AppLanguage
import cu.android.chatapp.data.local.datastore.AutoDownloadPolicy
import cu.android.chatapp.data.local.datastore.ThemeMode
import cu.android.chatapp.domain.model.OmemoDeviceFingerprint
import cu.android.chatapp.ui.components.plainDraftEditorBody
import cu.android.chatapp.ui.components.richEditorPlaceholder
import cu.android.chatapp.ui.components.avatar.cropBoxContent
import cu.android.chatapp.ui.components.bar.trailingActionButtons
import cu.android.chatapp.ui.conversation.renderMenuItems
import cu.android.chatapp.ui.screens.agenda.AgendaViewModel
import cu.android.chatapp.ui.screens.agenda.monthGridItem
import cu.android.chatapp.ui.screens.contact.detail.ContactDetailViewModel
import cu.android.chatapp.ui.screens.contact.detail.contactDetailTopBarActions
import cu.android.chatapp.ui.screens.contact.fingerprint.renderFingerprintCard
import cu.android.chatapp.ui.screens.contact.list.topBarMenuContent
import cu.android.chatapp.ui.screens.contact.search.invokeScreenContent
import cu.android.chatapp.ui.screens.group.list.GroupChatListScreenState
import cu.android.chatapp.ui.screens.group.list.dropdownMenuItemContent
import cu.android.chatapp.ui.screens.settings.media.renderCardContent
import cu.android.chatapp.ui.screens.settings.menu.SettingsMenuScreenState
import cu.android.chatapp.ui.screens.settings.menu.settingsMenuItem
import cu.android.chatapp.ui.screens.settings.menu.options.appearance.AppearanceCardContent
import cu.android.chatapp.ui.screens.settings.menu.options.language.languageCardContent
import cu.android.chatapp.ui.screens.settings.menu.options.language.languageSectionItem
import cu.android.chatapp.ui.screens.settings.menu.options.language.LanguageViewModel
import cu.android.chatapp.ui.screens.settings.menu.options.permissions.permissionRowAnimatedContent
import cu.android.chatapp.ui.screens.settings.profile.editProfileContent
import cu.android.chatapp.ui.screens.settings.profile.EditProfileViewModel
import cu.android.chatapp.ui.screens.settings.profile.renderSectionRows
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.MutexImpl

// Merged synthetic lambda classes: identical anonymous object shapes with different captures.
class ComposableSlotInvoker(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every branch except 6 and 22 calls its target with first, second, p1, p2 and p3 in that
     * order. Casts are checked only by class, so values of the wrong class throw here rather than
     * at construction. Any kind outside 0 to 28 lands in settingsMenuItem.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val first = this.first
        val second = this.second
        return when (kind) {
            // Kinds 0, 17 and the fallback are lazy item bodies that take the LazyItemScope
            // receiver as p1.
            0 -> monthGridItem(
                first as AgendaViewModel,
                second as State<Any?>,
                p1 as LazyItemScope,
                p2 as Composer,
                p3 as Int,
            )
            // Kind 1 lays out its content in a FlowRowScope, with the captured LayoutDirection and
            // a content lambda.
            1 -> AlertDialogKt.j(
                first as LayoutDirection,
                second as Function2<Any?, Any?, Any?>,
                p1 as FlowRowScope,
                p2 as Composer,
                p3 as Int,
            )
            // Kind 2: first is itself a three-argument slot and is forwarded to AppBarKt.P, not
            // invoked here.
            2 -> AppBarKt.P(
                first as Function3<Any?, Any?, Any?, Any?>,
                second as Function2<Any?, Any?, Any?>,
                p1 as RowScope,
                p2 as Composer,
                p3 as Int,
            )
            // Kinds 3, 4 and 16 share one shape: a settings value in first (ThemeMode,
            // AutoDownloadPolicy or AppLanguage) and a Function1 in second, rendered into a
            // ColumnScope.
            3 -> AppearanceCardContent(
                first as ThemeMode,
                second as Function1<Any?, Any?>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )
            4 -> renderCardContent(
                first as AutoDownloadPolicy,
                second as Function1<Any?, Any?>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )
            // Kind 5 renders inside a BoxWithConstraintsScope, with the ImageBitmap and a
            // MutableState captured.
            5 -> cropBoxContent(
                first as ImageBitmap,
                second as MutableState<Any?>,
                p1 as BoxWithConstraintsScope,
                p2 as Composer,
                p3 as Int,
            )
            // Kind 6 runs its body inline under the composer's skip protocol: p1 is the content
            // lambda, p2 the Composer and p3 the caller's changed flags.
            6 -> {
                val wrapper = first as Function3<Any?, Any?, Any?, Any?>
                val state = second as RichTextState
                val content = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = p3 as Int
                // When neither 2 nor 4 is set in the flags (mask 6), the caller has not reported
                // whether content changed. The composer then compares content by instance and
                // records 4 for changed or 2 for unchanged; for example, p3 = 0 with the same
                // content becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(content)) 4 else 2
                }
                // Masking with 0x13 keeps bits 1, 2 and 16, and only the result 18 passes false so
                // the composer may skip; the force bit is passed separately. Example: 2 & 0x13 =
                // 2, so the body runs. With 18, 18 & 6 = 2 skips the instance check, and 18 & 0x13
                // = 18 lets the group be skipped.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Trace start and end are emitted only while a trace is running, always as a
                    // pair around the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1928423659, changed, -1,
                            "com.mohamedrejeb.richeditor.ui.BasicRichTextEditor.<anonymous>.<anonymous> (BasicRichTextEditor.kt:263)",
                        )
                    }
                    // The captured wrapper receives a remembered composable lambda built from
                    // b(state, content), together with the composer and a fixed flags value.
                    // Remembering keeps the same lambda instance across recompositions.
                    wrapper.invoke(
                        ComposableLambdaKt.rememberComposableLambda(-1091533210, true, b(state, content), composer, 54),
                        composer,
                        6,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipping, the composer still has to move past this group's slots so
                    // that later groups line up with their stored state.
                    composer.skipToGroupEnd()
                }
                // Kind 6 returns Unit whether it ran or skipped.
                Unit
            }
            7 -> contactDetailTopBarActions(
                first as ContactDetailViewModel,
                second as State<Any?>,
                p1 as RowScope,
                p2 as Composer,
                p3 as Int,
            )
            8 -> topBarMenuContent(
                first as Function0<Any?>,
                second as MutableState<Any?>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )
            9 -> ContextMenuUiKt.e(
                first as Function1<Any?, Any?>,
                second as ContextMenuColors,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )
            // Kinds 10 and 28 receive PaddingValues as p1 instead of a scope.
            10 -> editProfileContent(
                first as EditProfileViewModel,
                second as State<Any?>,
                p1 as PaddingValues,
                p2 as Composer,
                p3 as Int,
            )
            // Kinds 11 and 13 are measure calls: p1 is the MeasureScope, p2 the Measurable and p3
            // the Constraints, with no Composer. The target's result is returned as is.
            11 -> ExitAlwaysFloatingToolbarScrollBehavior.d(
                first as Ref.BooleanRef,
                second as ExitAlwaysFloatingToolbarScrollBehavior,
                p1 as MeasureScope,
                p2 as Measurable,
                p3 as Constraints,
            )
            12 -> renderFingerprintCard(
                first as OmemoDeviceFingerprint,
                second as Function3<Any?, Any?, Any?, Any?>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )
            13 -> FloatingActionButtonMenuKt.j(
                first as MutableState<Any?>,
                second as FloatingActionButtonMenuScope,
                p1 as MeasureScope,
                p2 as Measurable,
                p3 as Constraints,
            )
            14 -> dropdownMenuItemContent(
                first as GroupChatListScreenState,
                second as Function0<Any?>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )
            // Kind 15 takes a Modifier as p1, paired with the captured Indication and
            // InteractionSource.
            15 -> IndicationKt.b(
                first as Indication,
                second as InteractionSource,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int,
            )
            16 -> languageCardContent(
                first as AppLanguage,
                second as Function1<Any?, Any?>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )
            17 -> languageSectionItem(
                first as LanguageViewModel,
                second as State<Any?>,
                p1 as LazyItemScope,
                p2 as Composer,
                p3 as Int,
            )
            18 -> trailingActionButtons(
                first as Function0<Any?>,
                second as Function0<Any?>,
                p1 as RowScope,
                p2 as Composer,
                p3 as Int,
            )
            19 -> renderMenuItems(
                first as List<Any?>,
                second as MutableState<Any?>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )
            // Kinds 20 and 21 take the inner content Function2 as p1 rather than a receiver scope.
            20 -> richEditorPlaceholder(
                first as RichTextState,
                second as String,
                p1 as Function2<Any?, Any?, Any?>,
                p2 as Composer,
                p3 as Int,
            )
            21 -> plainDraftEditorBody(
                first as String,
                second as String,
                p1 as Function2<Any?, Any?, Any?>,
                p2 as Composer,
                p3 as Int,
            )
            // Kind 22 ignores p1, p2 and p3 and unlocks the captured MutexImpl with second as the
            // owner. Mutex.unlock throws IllegalStateException if the mutex is not locked or is
            // held by a different owner.
            22 -> {
                (first as MutexImpl).unlock(second)
                Unit
            }
            23 -> permissionRowAnimatedContent(
                first as HapticFeedback,
                second as Function0<Any?>,
                p1 as AnimatedVisibilityScope,
                p2 as Composer,
                p3 as Int,
            )
            24 -> renderSectionRows(
                first as ArrayList<Any?>,
                second as Function2<Any?, Any?, Any?>,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int,
            )
            // Kind 25 feeds a route builder: p1 is an Int, p2 a String and p3 the NavType, with
            // the mutable map and the RouteBuilder captured.
            25 -> RouteSerializerKt.a(
                first as MutableMap<Any?, Any?>,
                second as RouteBuilder<Any?>,
                p1 as Int,
                p2 as String,
                p3 as NavType<Any?>,
            )
            // Kind 26: p1 is the PredictiveBackState, handed to SearchBarKt.A with the captured
            // Function4 and the search bar state.
            26 -> SearchBarKt.A(
                first as Function4<Any?, Any?, Any?, Any?, Any?>,
                second as SearchBarState,
                p1 as PredictiveBackState,
                p2 as Composer,
                p3 as Int,
            )
            // Kind 27 is geometric rather than composable: p1 is a Path, p2 a Size and p3 a
            // LayoutDirection, with the Density and Animatable captured.
            27 -> SearchBarKt.i0(
                first as Density,
                second as Animatable<Any?, Any?>,
                p1 as Path,
                p2 as Size,
                p3 as LayoutDirection,
            )
            28 -> invokeScreenContent(
                first as Modifier,
                second as MutableState<Any?>,
                p1 as PaddingValues,
                p2 as Composer,
                p3 as Int,
            )
            else -> settingsMenuItem(
                first as SettingsMenuScreenState,
                second as Function0<Any?>,
                p1 as LazyItemScope,
                p2 as Composer,
                p3 as Int,
            )
        }
    }
}
