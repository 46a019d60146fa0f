package com.esri.mapping.tools.location

import com.esri.arcgisruntime.data.Attachment
import kotlin.comparisons.compareValues
import java.util.Comparator

/** A comparator for sorting attachments by their ID in descending order. */
class AttachmentIdComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // The arguments are swapped so higher IDs sort first; a non-Attachment argument throws
        // ClassCastException.
        return compareValues((o2 as Attachment).id, (o1 as Attachment).id)
    }
}
