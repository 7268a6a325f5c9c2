/*
 * Orders map entries by their Long key in ascending order, ignoring values, so queued day
 * timestamps sort oldest first.
 */
package com.selnetor.core_data_repository.impl

import kotlin.comparisons.compareValues

internal class EntryKeyComparator : Comparator<Map.Entry<Long, Int>> {
    override fun compare(o1: Map.Entry<Long, Int>, o2: Map.Entry<Long, Int>) =
        compareValues(o1.key, o2.key)
}
