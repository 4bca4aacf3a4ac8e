/*
 * Sorts attachments in ascending order of position and compares nothing else.
 */
package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.AttachmentEntity

/**
 * Orders attachments by their position.
 */

internal class RetryForwardedMediaComparator : Comparator<AttachmentEntity> {

        override fun compare(
            first: AttachmentEntity,
            second: AttachmentEntity
        ): Int {
            // Equal positions return zero; positions 1 and 3 return a negative value.
            return first.position.compareTo(second.position)
        }
    }
