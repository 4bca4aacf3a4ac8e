package cu.android.chatapp.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import cu.android.chatapp.domain.model.ContactHit
import cu.android.chatapp.ui.models.AvatarUiState

/**
 * Draws the contact row at one lazy-list index. Items, query, highlight and muted are fixed at
 * construction, so a new list needs a new instance.
 */
class ContactItem(
    private val items: List<ContactHit>,
    private val query: String,
    private val highlight: Long,
    private val muted: Long,
    private val onContactClick: Function1<ContactHit, Unit>
) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // Marks whether the item scope and the index changed since the last composition
        if (changed and 6 == 0) {
            dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
        } else {
            dirty = changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // Runs the body unless the bits show both the scope and the index unchanged. Otherwise the
        // composer keeps this group's previous output.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // The index must lie within items, or this read throws.
            val contact: ContactHit = items[index]
            composer.startReplaceGroup(-298963306)

            val avatar: AvatarUiState = AvatarUiState(
                name = contact.displayName,
                avatarUrl = contact.avatarUrl,
                cacheKey = contact.jid
            )
            val title: String = contact.displayName
            // A missing status message becomes an empty subtitle, so the row never gets null.
            val subtitle: String = contact.statusMessage ?: ""

            // Reuses the click handler while the callback and the contact stay the same
            val invalid: Boolean = composer.changed(onContactClick) or composer.changed(contact)
            var onClick: Any? = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, so the first composition
            // always builds a handler.
            if (invalid || onClick === Composer.Empty) {
                onClick = ContactRowClick(onContactClick, contact)
                composer.updateRememberedValue(onClick)
            }

            // Contacts have no timestamp or icon, so an empty string and null are passed for them.
            @Suppress("UNCHECKED_CAST")
            ResultRow(
                avatar,
                title,
                subtitle,
                "",
                query,
                highlight,
                muted,
                null,
                onClick as Function0<Unit>,
                composer,
                3072,
                128
            )
            // Closes the group opened before the row was built. Any early exit must still reach
            // this call.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
