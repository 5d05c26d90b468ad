package status

/**
 * Read status of a message (MsgDo.readStatus). 0, MsgDo's default, is unread.
 */
object ReadStatus {
    val unread = 0
    val read = 1
}
