package status

/**
 * Send status of a message (MsgDo.sendStatus). 0, MsgDo's default, is sending.
 */
object SendStatus {
    val sending = 0
    val success = 1
    val failed = 2
}
