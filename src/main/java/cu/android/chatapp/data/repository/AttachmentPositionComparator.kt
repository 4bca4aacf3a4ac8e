package cu.android.chatapp.data.repository

import cu.android.chatapp.data.local.entity.AttachmentEntity

/** Comparador por `position` para ordenar los adjuntos de un mensaje. */
private class AttachmentPositionComparator<T> : Comparator<AttachmentEntity> {
    /**
     * Equal positions compare as 0, so their order depends on the sort used.
     */
    override fun compare(a: AttachmentEntity, b: AttachmentEntity): Int = a.position.compareTo(b.position)
}
