package com.calvilix.lib.pay

/**
 * The answer of Alipay's PayTask.payV2, read by parseResult(): resultStatus "9000" is paid,
 * "6001" cancelled by the user.
 */
class PayResult(private val rawResult: Map<String, String>?) {
    var resultStatus: String = ""
        private set
    var result: String = ""
        private set
    var memo: String = ""
        private set

    fun parseResult() {
        resultStatus = rawResult?.get("resultStatus") ?: ""
        result = rawResult?.get("result") ?: ""
        memo = rawResult?.get("memo") ?: ""
    }
}
