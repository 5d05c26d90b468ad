package com.calvilix.common.websocket

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs websocket packets: HMAC-SHA256 over head|bodyLen|cmd|payload with a key that the app and
 * its server share. The 32-byte signature goes ahead of those bytes (see PacketEncoder and
 * PacketDecoder). The stub server in stubs/server does the same.
 */
object PacketSigner {
    private const val ALGORITHM = "HmacSHA256"
    private val KEY = "calvilix-im-packet-v1".toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun signatureLength(): Int = 32

    @JvmStatic
    fun sign(bytes: ByteArray): ByteArray {
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(KEY, ALGORITHM))
        return mac.doFinal(bytes)
    }
}
