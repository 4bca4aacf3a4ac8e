/*
 * Provides the fixed icons and labels of the group info screen as composable lambdas, each created
 * once and kept in one object. Code that reads a field gets the same instance every time rather
 * than a new lambda. Each private render function draws a single Material 3 Icon or Text and
 * resolves its string resource while composing. The object wraps each render function in
 * composableLambdaInstance under its own integer key, and Kotlin builds all of its fields together
 * the first time the object is accessed. retryText is the one field with a RowScope receiver, and
 * the last field renders the whole screen for a preview.
 */
package cu.android.chatapp.ui.screens.group.info

import com.composables.icons.lucide.ArrowLeft
import com.composables.icons.lucide.Ban
import com.composables.icons.lucide.Copy
import com.composables.icons.lucide.EllipsisVertical
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Pencil
import com.composables.icons.lucide.Share
import com.composables.icons.lucide.ShieldAlert
import com.composables.icons.lucide.ShieldCheck
import com.composables.icons.lucide.Trash2
import com.composables.icons.lucide.UserMinus
import com.composables.icons.lucide.UserPlus
import com.composables.icons.lucide.Users

import cu.android.chatapp.ui.components.bar.mirrorBackIcon

/**
 * Draws the back arrow with the back string as its description, so screen readers announce it as a
 * back action. The icon also gets the mirrorBackIcon modifier, applied to an empty Modifier.
 */
@androidx.compose.runtime.Composable
private fun renderBackIcon() {
    // stringResource is read during composition, so when a configuration change recomposes this
    // call, the text follows the current resources.
    androidx.compose.material3.Icon(
        imageVector = Lucide.ArrowLeft,
        contentDescription = androidx.compose.ui.res.stringResource(
            id = cu.android.chatapp.R.string.back
        ),
        modifier = androidx.compose.ui.Modifier.mirrorBackIcon(),
    )
}

/**
 * Supplies the screen title string only; where and how it is styled is left to whoever places the
 * groupInfoTitle lambda.
 */
@androidx.compose.runtime.Composable
private fun renderGroupInfoTitle() {
    androidx.compose.material3.Text(
        text = androidx.compose.ui.res.stringResource(id = cu.android.chatapp.R.string.group_info),
    )
}

/**
 * Shows the same subject string as renderSubjectLabel below. The two stay separate because they
 * are wrapped in different fields under different keys, so either can be changed without touching
 * the other.
 */
@androidx.compose.runtime.Composable
private fun renderSubjectTitle() {
    androidx.compose.material3.Text(
        text = androidx.compose.ui.res.stringResource(id = cu.android.chatapp.R.string.subject),
    )
}

@androidx.compose.runtime.Composable
private fun renderInvitationLinkTitle() {
    androidx.compose.material3.Text(
        text = androidx.compose.ui.res.stringResource(
            id = cu.android.chatapp.R.string.invitation_link
        ),
    )
}

/**
 * The hint is held to one line and cut with an ellipsis. A long translation therefore ends in "…"
 * instead of wrapping onto extra lines.
 */
@androidx.compose.runtime.Composable
private fun renderMaskedLinkHint() {
    androidx.compose.material3.Text(
        text = androidx.compose.ui.res.stringResource(
            id = cu.android.chatapp.R.string.invitation_link_masked_hint
        ),
        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * The pencil carries the edit_subject text as its description, so a screen reader can name the
 * edit action even when no visible label sits next to it.
 */
@androidx.compose.runtime.Composable
private fun renderEditSubjectIcon() {
    androidx.compose.material3.Icon(
        imageVector = Lucide.Pencil,
        contentDescription = androidx.compose.ui.res.stringResource(
            id = cu.android.chatapp.R.string.edit_subject
        ),
    )
}

/**
 * Decorative only: with a null description, any words about members must come from text placed
 * beside it.
 */
@androidx.compose.runtime.Composable
private fun renderMembersIcon() {
    androidx.compose.material3.Icon(
        imageVector = Lucide.Users,
        contentDescription = null,
    )
}

/**
 * Same text as renderSubjectTitle, exposed separately as subjectLabel.
 */
@androidx.compose.runtime.Composable
private fun renderSubjectLabel() {
    androidx.compose.material3.Text(
        text = androidx.compose.ui.res.stringResource(id = cu.android.chatapp.R.string.subject),
    )
}

/**
 * Label text for the invite address entry, read from group_invite_jid_label.
 */
@androidx.compose.runtime.Composable
private fun renderInviteJidLabel() {
    androidx.compose.material3.Text(
        text = androidx.compose.ui.res.stringResource(
            id = cu.android.chatapp.R.string.group_invite_jid_label
        ),
    )
}

/**
 * The copy and share icons each have their own description string, so a screen reader can tell the
 * two link actions apart.
 */
@androidx.compose.runtime.Composable
private fun renderCopyLinkIcon() {
    androidx.compose.material3.Icon(
        imageVector = Lucide.Copy,
        contentDescription = androidx.compose.ui.res.stringResource(
            id = cu.android.chatapp.R.string.copy_invitation_link
        ),
    )
}

/**
 * Share action icon, described by share_invitation_link.
 */
@androidx.compose.runtime.Composable
private fun renderShareLinkIcon() {
    androidx.compose.material3.Icon(
        imageVector = Lucide.Share,
        contentDescription = androidx.compose.ui.res.stringResource(
            id = cu.android.chatapp.R.string.share_invitation_link
        ),
    )
}

/**
 * The overflow icon has a description because it is typically the only visible cue for the menu
 * that holds promote, demote, kick and ban.
 */
@androidx.compose.runtime.Composable
private fun renderMoreOptionsIcon() {
    androidx.compose.material3.Icon(
        imageVector = Lucide.EllipsisVertical,
        contentDescription = androidx.compose.ui.res.stringResource(
            id = cu.android.chatapp.R.string.more_options
        ),
    )
}

/**
 * This icon is decorative, with a null description, like the shield-check and remove-member icons
 * below. Screen readers rely on the promote, demote, kick and ban texts for meaning.
 */
@androidx.compose.runtime.Composable
private fun renderShieldAlertIcon() {
    androidx.compose.material3.Icon(
        imageVector = Lucide.ShieldAlert,
        contentDescription = null,
    )
}

@androidx.compose.runtime.Composable
private fun renderShieldCheckIcon() {
    // A null description, as with the other role icons, so the promote and demote texts carry the
    // meaning.
    androidx.compose.material3.Icon(
        imageVector = Lucide.ShieldCheck,
        contentDescription = null,
    )
}

@androidx.compose.runtime.Composable
private fun renderRemoveMemberIcon() {
    // The UserMinus glyph is drawn with no description, so its meaning depends on the text shown
    // with it.
    androidx.compose.material3.Icon(
        imageVector = Lucide.UserMinus,
        contentDescription = null,
    )
}

/**
 * Unlike the member-action icons, add member has its own description, so it can stand alone as an
 * icon button.
 */
@androidx.compose.runtime.Composable
private fun renderAddMemberIcon() {
    androidx.compose.material3.Icon(
        imageVector = Lucide.UserPlus,
        contentDescription = androidx.compose.ui.res.stringResource(
            id = cu.android.chatapp.R.string.add_member
        ),
    )
}

/**
 * Draws the Trash2 glyph but describes it with the leave_group string, so screen readers say leave
 * group rather than naming the picture.
 */
@androidx.compose.runtime.Composable
private fun renderLeaveGroupIcon() {
    androidx.compose.material3.Icon(
        imageVector = Lucide.Trash2,
        contentDescription = androidx.compose.ui.res.stringResource(
            id = cu.android.chatapp.R.string.leave_group
        ),
    )
}

/**
 * Text for the promote action, one of the four member-action texts defined here along with demote,
 * kick and ban.
 */
@androidx.compose.runtime.Composable
private fun renderPromoteToAdminText() {
    androidx.compose.material3.Text(
        text = androidx.compose.ui.res.stringResource(
            id = cu.android.chatapp.R.string.promote_to_admin
        ),
    )
}

@androidx.compose.runtime.Composable
private fun renderDemoteToMemberText() {
    // The demote text is read from demote_to_member during composition, the same way as the
    // promote text.
    androidx.compose.material3.Text(
        text = androidx.compose.ui.res.stringResource(
            id = cu.android.chatapp.R.string.demote_to_member
        ),
    )
}

@androidx.compose.runtime.Composable
private fun renderKickMemberText() {
    // Text for the kick action, taken straight from the kick_member resource.
    androidx.compose.material3.Text(
        text = androidx.compose.ui.res.stringResource(id = cu.android.chatapp.R.string.kick_member),
    )
}

@androidx.compose.runtime.Composable
private fun renderBanMemberText() {
    // Text for the ban action, taken straight from the ban_member resource.
    androidx.compose.material3.Text(
        text = androidx.compose.ui.res.stringResource(id = cu.android.chatapp.R.string.ban_member),
    )
}

/**
 * The ban glyph has a null description, matching the other member-action icons, so banMemberText
 * supplies its meaning.
 */
@androidx.compose.runtime.Composable
private fun renderBanMemberIcon() {
    androidx.compose.material3.Icon(
        imageVector = Lucide.Ban,
        contentDescription = null,
    )
}

/**
 * The RowScope receiver is not used inside the body. It is only there so the function can be
 * called from a lambda whose receiver is RowScope.
 */
@androidx.compose.runtime.Composable
private fun androidx.compose.foundation.layout.RowScope.renderRetryText() {
    androidx.compose.material3.Text(
        text = androidx.compose.ui.res.stringResource(id = cu.android.chatapp.R.string.retry),
    )
}

/**
 * Renders the full GroupInfoScreen with a fixed room address and empty callbacks. Back, leave and
 * destroy events therefore do nothing in the preview.
 */
@androidx.compose.runtime.Composable
private fun renderPreview() {
    GroupInfoScreen(
        roomJid = "test@conference.chat.example",
        onBack = { },
        onLeftOrDestroyed = { },
    )
}

/**
 * Kotlin builds all of the fields below when the object is first accessed, and they are then
 * shared. The false argument to composableLambdaInstance marks each lambda as untracked: the body
 * captures nothing and never changes, so Compose has no replacement to watch for. Each cast
 * narrows the returned ComposableLambda to the plain composable function type that callers expect.
 */
internal object ComposableSingletonsGroupInfoScreen {

    /**
     * The integer passed to composableLambdaInstance is the key Compose uses for this lambda's
     * group in the composition. Each key here is distinct.
     * Changing a key makes Compose see a different group, and the slot's earlier state is
     * discarded.
     */
    internal val groupInfoTitle: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -264286863, false, @androidx.compose.runtime.Composable { renderGroupInfoTitle() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Shared back arrow. Anyone who passes this field passes the same instance each time, so a
     * comparison with the previous value finds no change.
     */
    internal val backIcon: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            1197336785, false, @androidx.compose.runtime.Composable { renderBackIcon() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Wraps renderAddMemberIcon under its own key, like every field here.
     */
    internal val addMemberIcon: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -917482849, false, @androidx.compose.runtime.Composable { renderAddMemberIcon() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Leave-group icon lambda, built once together with the rest of the object.
     */
    internal val leaveGroupIcon: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -811125500, false, @androidx.compose.runtime.Composable { renderLeaveGroupIcon() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Members icon lambda. Because the icon is decorative, screen readers skip it wherever it is
     * placed.
     */
    internal val membersIcon: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -679368409, false, @androidx.compose.runtime.Composable { renderMembersIcon() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Pencil icon lambda for editing the subject.
     */
    internal val editSubjectIcon: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            834311213, false, @androidx.compose.runtime.Composable { renderEditSubjectIcon() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Subject title lambda; subjectLabel below shows the same string under a separate key.
     */
    internal val subjectTitle: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -349625296, false, @androidx.compose.runtime.Composable { renderSubjectTitle() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Heading text lambda for the invitation link section.
     */
    internal val invitationLinkTitle: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            661047833, false, @androidx.compose.runtime.Composable { renderInvitationLinkTitle() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Lambda for the one-line masked link hint.
     */
    internal val maskedLinkHint: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            24168822, false, @androidx.compose.runtime.Composable { renderMaskedLinkHint() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Copy-link icon lambda, with a description for screen readers.
     */
    internal val copyLinkIcon: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            1294058098, false, @androidx.compose.runtime.Composable { renderCopyLinkIcon() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Share-link icon lambda, described separately from the copy icon.
     */
    internal val shareLinkIcon: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -981099237, false, @androidx.compose.runtime.Composable { renderShareLinkIcon() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Unlike the others, this lambda keeps a RowScope receiver. That makes it fit content slots
     * typed as RowScope.() -> Unit, such as a Material 3 button's content. A plain () -> Unit
     * would not match those slots. It is a plain composable lambda: a composableLambdaInstance cast
     * to a receiver type fails its arity check at class load.
     */
    internal val retryText: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> kotlin.Unit =
        @androidx.compose.runtime.Composable { renderRetryText() }

    /**
     * Second wrapper of the subject string, kept apart from subjectTitle.
     */
    internal val subjectLabel: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            125966266, false, @androidx.compose.runtime.Composable { renderSubjectLabel() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Label lambda for the invite address entry.
     */
    internal val inviteJidLabel: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            838096305, false, @androidx.compose.runtime.Composable { renderInviteJidLabel() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Wraps the overflow icon, which keeps its description as noted on renderMoreOptionsIcon.
     */
    internal val moreOptionsIcon: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            1382173428, false, @androidx.compose.runtime.Composable { renderMoreOptionsIcon() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Promote text lambda; shieldCheckIcon, declared next, is a separate field and does not depend
     * on it.
     */
    internal val promoteToAdminText: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            1741825904, false, @androidx.compose.runtime.Composable { renderPromoteToAdminText() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Decorative shield-check icon lambda.
     */
    internal val shieldCheckIcon: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            496683149, false, @androidx.compose.runtime.Composable { renderShieldCheckIcon() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Demote text lambda, keyed apart from the promote text.
     */
    internal val demoteToMemberText: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -150977305, false, @androidx.compose.runtime.Composable { renderDemoteToMemberText() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Decorative shield-alert icon lambda.
     */
    internal val shieldAlertIcon: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            1562710724, false, @androidx.compose.runtime.Composable { renderShieldAlertIcon() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Kick text lambda.
     */
    internal val kickMemberText: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            289607659, false, @androidx.compose.runtime.Composable { renderKickMemberText() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Decorative remove-member icon lambda.
     */
    internal val removeMemberIcon: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            984613192, false, @androidx.compose.runtime.Composable { renderRemoveMemberIcon() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Ban text lambda.
     */
    internal val banMemberText: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -1839563027, false, @androidx.compose.runtime.Composable { renderBanMemberText() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * Decorative ban icon lambda, the last of the member-action pieces.
     */
    internal val banMemberIcon: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            1310496911, false, @androidx.compose.runtime.Composable { renderBanMemberIcon() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit

    /**
     * The only field that draws the whole screen. Calling it composes GroupInfoScreen with
     * everything that screen needs, not just a single icon or string.
     */
    internal val groupInfoScreenPreview: @androidx.compose.runtime.Composable () -> kotlin.Unit =
        androidx.compose.runtime.internal.composableLambdaInstance(
            -1327424357, false, @androidx.compose.runtime.Composable { renderPreview() }
        ) as @androidx.compose.runtime.Composable () -> kotlin.Unit
}
