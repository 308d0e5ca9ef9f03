package app.bridge

import enums.EntryList

/**
 * Wraps the given enum [entries] into an entries list.
 */
fun <E : Enum<E>> enumEntries(entries: Array<E>): EntryList<E> = EntryList(entries)
