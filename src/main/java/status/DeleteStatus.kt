package status

/**
 * Delete status of a message or chat (deleteStatus). The queries show only rows with 0.
 */
object DeleteStatus {
    val notDeleted = 0
    val deleteSelf = 1
}
