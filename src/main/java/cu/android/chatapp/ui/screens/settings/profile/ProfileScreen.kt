/*
 * Renders the user's own profile from ProfileViewModel.uiState and hosts the avatar change flow. A
 * picked photo first calls onAvatarSourcePicked, then loadPickedPhoto fills pendingCropBitmap in a
 * coroutine. A non-null bitmap opens AvatarCropDialog, whose confirm clears the bitmap and passes
 * the normalized crop rect to uploadCroppedAvatar. The body shows a skeleton while loading, an
 * error card with retry on failure, or else the header and the profile section cards built from
 * ProfileRow values. The header, section, row, error and skeleton composables are internal so the
 * preview lambdas in ComposableSingletonsProfileScreen can reuse them.
 */
package cu.android.chatapp.ui.screens.settings.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composables.icons.lucide.Briefcase
import com.composables.icons.lucide.Building
import com.composables.icons.lucide.Contact
import com.composables.icons.lucide.Copy
import com.composables.icons.lucide.Hash
import com.composables.icons.lucide.Key
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.Mail
import com.composables.icons.lucide.Map
import com.composables.icons.lucide.MapPin
import com.composables.icons.lucide.Phone
import com.composables.icons.lucide.User
import cu.android.chatapp.R
import cu.android.chatapp.ui.components.Avatar
import cu.android.chatapp.ui.components.avatar.AvatarCropState
import cu.android.chatapp.ui.components.avatar.NormalizedCropRect
import cu.android.chatapp.ui.components.bar.StandardTopBar
import cu.android.chatapp.ui.components.shimmerEffect
import cu.android.chatapp.ui.models.AvatarUiState
import cu.android.chatapp.ui.theme.AppSpacing
import kotlinx.coroutines.launch

/**
 * Own profile: avatar (tap to pick, crop and upload a new one), name, username and the sections the
 * user info service serves. The profile is loaded again on every resume, so edits made on the edit
 * screen show up on return.
 */
@Composable
fun ProfileScreen(
    onBack: () -> Unit,
    onEdit: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so background updates do not
    // recompose the screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Kept with remember, not rememberSaveable, so a configuration change drops the bitmap and
    // closes the crop dialog.
    val pendingCropBitmap = remember { mutableStateOf<ImageBitmap?>(null) }
    // The picker returns a null uri when the user cancels, and then nothing happens.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            // Called on the main thread before decoding starts. The decode then runs in the
            // composition's scope, so leaving the screen cancels it.
            viewModel.onAvatarSourcePicked()
            scope.launch { loadPickedPhoto(context, uri, viewModel, pendingCropBitmap) }
        }
    }

    // Runs on every ON_RESUME, including the first one. The block must end with a pause-or-dispose
    // result, which is built here from the effect scope.
    LifecycleResumeEffect(Unit) {
        // Resume reloads use the default arguments, while the error card's retry passes
        // isUserInitiated = true.
        viewModel.load()
        ProfileScreenPauseOrDisposeResult(this)
    }

    Scaffold(
        topBar = {
            StandardTopBar(
                title = stringResource(R.string.profile),
                navigationIcon = { IconButton(onBack, content = ComposableSingletonsProfileScreen.backIcon) },
                actions = { IconButton(onEdit, content = ComposableSingletonsProfileScreen.editIcon) },
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = AppSpacing.xl),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xl),
        ) {
            // Copied to a local val so the null check in the when branch smart-casts it. A read
            // through the delegated state property would not smart-cast.
            val error = state.errorMessage
            when {
                // Branch order decides precedence: loading wins over an error, and an error wins
                // over content.
                state.isLoading -> ProfileSkeleton()
                error != null -> ProfileErrorCard(error) { viewModel.load(isUserInitiated = true) }
                else -> {
                    ProfileHeader(
                        state,
                        viewModel.isAvatarUploadEnabled,
                        { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                        { state.username?.let { copyToClipboard(context, it) } },
                    )
                    // Only the bio section is skipped when empty. The other sections always
                    // appear, with a dash for each missing value.
                    if (state.description.isNotBlank()) {
                        ProfileSection(stringResource(R.string.profile_section_bio), Lucide.User) {
                            Text(state.description, style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                    ProfileSection(
                        title = stringResource(R.string.profile_section_contact),
                        icon = Lucide.Contact,
                        rows = listOf(
                            ProfileRow(Lucide.Phone, stringResource(R.string.profile_mobile), state.mobile),
                            ProfileRow(Lucide.Mail, stringResource(R.string.profile_email), state.email),
                        ),
                    )
                    ProfileSection(
                        title = stringResource(R.string.profile_section_location),
                        icon = Lucide.MapPin,
                        rows = listOf(
                            ProfileRow(Lucide.Map, stringResource(R.string.province), state.province),
                            ProfileRow(Lucide.Building, stringResource(R.string.profile_org_link), state.orgLink),
                        ),
                    )
                    ProfileSection(
                        title = stringResource(R.string.profile_section_facts),
                        icon = Lucide.Hash,
                        rows = listOf(
                            ProfileRow(label = stringResource(R.string.profile_task), value = state.task, icon = Lucide.Briefcase),
                            ProfileRow(label = stringResource(R.string.profile_user_id), value = state.userId, icon = Lucide.Key, copyValue = true, copyContentDescription = stringResource(R.string.profile_copy_user_id), isCode = true),
                        ),
                    )
                }
            }
            // Adds to the spacedBy gap, so the last card has twice AppSpacing.xl below it.
            Spacer(Modifier.height(AppSpacing.xl))
        }
    }

    // Placed outside the Scaffold and shown whenever a decoded bitmap is pending. onConfirm clears
    // the bitmap first, so the dialog closes at once while the upload runs with the captured
    // bitmap.
    pendingCropBitmap.value?.let { bitmap ->
        AvatarCropDialog(
            bitmap = bitmap,
            onDismiss = { pendingCropBitmap.value = null },
            onConfirm = { rect ->
                pendingCropBitmap.value = null
                scope.launch { uploadCroppedAvatar(context, bitmap, rect, viewModel) }
            },
        )
    }
}

/**
 * The copied text is used both as the clip label and as its content.
 */
private fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/** Avatar, display name and username. The avatar opens the photo picker when uploads are enabled. */
@Composable
internal fun ProfileHeader(
    state: ProfileUiState,
    canEditAvatar: Boolean,
    onAvatarClick: () -> Unit,
    onCopyUsername: () -> Unit,
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.Center) {
            // avatarPreviewUri takes precedence over pictureUrl whenever it is non-null. clip
            // comes before clickable, so the click area and ripple are circular. Clicks are
            // disabled while an upload runs.
            Avatar(
                state = AvatarUiState(name = state.displayName, imageUrl = state.avatarPreviewUri ?: state.pictureUrl),
                modifier = Modifier.clip(CircleShape).clickable(enabled = canEditAvatar && !state.isUploadingAvatar, onClick = onAvatarClick),
                size = 112.dp,
                showOnline = false,
            )
            if (state.isUploadingAvatar) {
                // The 120 dp ring surrounds the 112 dp avatar with a 4 dp margin on each side and
                // is centred by the Box. Material 3 expects progress values from 0 to 1.
                CircularProgressIndicator(progress = { state.avatarUploadProgress }, modifier = Modifier.size(120.dp))
            }
        }
        // Any non-null error kind shows the same message.
        if (state.avatarUploadErrorKind != null) {
            Text(
                text = stringResource(R.string.auth_error_profile_save_failed),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.height(AppSpacing.lg))
        Text(state.displayName, style = MaterialTheme.typography.headlineSmall)
        // The whole row, text and icon, is the click target for copying.
        state.username?.let { username ->
            Row(
                modifier = Modifier.clickable(onClick = onCopyUsername).padding(AppSpacing.xxs),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(username, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.width(AppSpacing.xxs))
                ComposableSingletonsProfileScreen.copyUsernameIcon()
            }
        }
    }
}

/** A titled card holding either [rows] or free [content]. */
@Composable
internal fun ProfileSection(
    title: String,
    icon: ImageVector,
    rows: List<ProfileRow> = emptyList(),
    content: (@Composable () -> Unit)? = null,
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(AppSpacing.xl), verticalArrangement = Arrangement.spacedBy(AppSpacing.md)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(AppSpacing.sm))
                Text(title, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
            }
            // Free content is drawn above the rows. Both can be passed, and with neither the card
            // shows only its title.
            content?.invoke()
            rows.forEach { ProfileRowItem(it) }
        }
    }
}

/** One label/value row; an absent value shows as a dash. */
@Composable
internal fun ProfileRowItem(row: ProfileRow) {
    val context = LocalContext.current
    // The row is clickable only when onClick is set. Otherwise an empty Modifier is chained so the
    // layout stays the same.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (row.onClick != null) Modifier.clickable(onClick = row.onClick) else Modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(row.icon, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(AppSpacing.lg))
        Column(Modifier.weight(1f)) {
            Text(row.label, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(
                text = row.value ?: "—",
                style = MaterialTheme.typography.bodyLarge,
                fontFamily = if (row.isCode) FontFamily.Monospace else null,
            )
        }
        // The copy button needs both copyValue and a non-null value. It copies to the clipboard
        // and then calls onCopy, if one is set.
        if (row.copyValue && row.value != null) {
            IconButton(onClick = {
                copyToClipboard(context, row.value)
                row.onCopy?.invoke()
            }) {
                Icon(Lucide.Copy, contentDescription = row.copyContentDescription, modifier = Modifier.size(18.dp))
            }
        }
    }
}

/**
 * Shows the error message with a retry button. The top padding adds to the parent column's
 * spacing.
 */
@Composable
internal fun ProfileErrorCard(message: String, onRetry: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(top = AppSpacing.xl)) {
        Column(Modifier.padding(AppSpacing.xl), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = onRetry, content = ComposableSingletonsProfileScreen.retryText)
        }
    }
}

/** Placeholder shapes shown while the first load runs. */
@Composable
internal fun ProfileSkeleton() {
    // Mirrors the loaded layout in rough form: a 112 dp avatar circle, a name bar and three
    // section-card blocks.
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(AppSpacing.lg)) {
        Box(Modifier.size(112.dp).clip(CircleShape).shimmerEffect())
        Box(Modifier.width(160.dp).height(24.dp).clip(RoundedCornerShape(6.dp)).shimmerEffect())
        repeat(3) { Box(Modifier.fillMaxWidth().height(96.dp).clip(RoundedCornerShape(12.dp)).shimmerEffect()) }
    }
}

/** Square crop of the picked photo: pinch to zoom and drag to pan, then confirm. */
@Composable
private fun AvatarCropDialog(
    bitmap: ImageBitmap,
    onDismiss: () -> Unit,
    onConfirm: (NormalizedCropRect) -> Unit,
) {
    // Keyed on the bitmap, so a new photo resets the crop. The value stays null until the viewport
    // has been measured and the initial state is set, and while it is null the Accept button does
    // nothing.
    val crop = remember(bitmap) { mutableStateOf<AvatarCropState?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { crop.value?.let { onConfirm(it.cropRect()) } }) { Text(stringResource(R.string.accept)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        text = {
            BoxWithConstraints(Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.surfaceVariant)) {
                val viewport = with(LocalDensity.current) { maxWidth.toPx() }
                // Recomputed if the viewport width changes. The effect below writes it only when
                // crop is still null, so a later resize keeps the user's zoom and pan.
                val initial = remember(bitmap, viewport) { AvatarCropState.initial(bitmap.width, bitmap.height, viewport) }
                LaunchedEffect(initial) { if (crop.value == null) crop.value = initial }
                // On the first frame, before the effect has run, the dialog draws the initial
                // state.
                val state = crop.value ?: initial
                // The bitmap is drawn at its pixel size, anchored top-left and allowed to overflow
                // the square. The layer then maps a bitmap point p to offset + scale × p. For
                // example, with scale 0.5 and offsetX −100, bitmap x = 400 appears at viewport x =
                // 100.
                Image(
                    bitmap = bitmap,
                    contentDescription = null,
                    contentScale = ContentScale.None,
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize(Alignment.TopStart, unbounded = true)
                        .graphicsLayer {
                            // A top-left origin makes the scale and translation match the offset +
                            // scale × p mapping that the crop state uses.
                            transformOrigin = TransformOrigin(0f, 0f)
                            scaleX = state.scale
                            scaleY = state.scale
                            translationX = state.offsetX
                            translationY = state.offsetY
                        },
                )
                // A transparent overlay on top of the image receives the gestures.
                // pointerInput(Unit) never restarts, but it reads crop.value on each event, so it
                // always uses the latest state.
                Box(
                    Modifier.fillMaxSize().pointerInput(Unit) {
                        // Zoom is applied around the gesture centroid before the pan. Rotation is
                        // ignored, and gestures before the crop state exists leave it null.
                        detectTransformGestures { centroid, pan, zoom, _ ->
                            crop.value = crop.value?.withZoom(zoom, centroid.x, centroid.y)?.withPan(pan.x, pan.y)
                        }
                    }
                )
            }
        },
    )
}
