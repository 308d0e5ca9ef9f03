package storage

/**
 * How deleting a document folder ended.
 */
enum class DeletionResult { DELETED, NOT_FOUND, ERROR }
