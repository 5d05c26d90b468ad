package com.calvilix.lib.pay

/**
 * The answer of Alipay's AuthTask.authV2: resultStatus "9000" and resultCode "200" mean
 * authorised. resultCode is read from the "result" string (key=value pairs joined by &); with
 * removeBrackets the values lose the quotes around them.
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
    val memo: String = rawResult?.get("memo") ?: ""
    val resultCode: String

    init {
        val fields = result.split("&").mapNotNull {
            val i = it.indexOf('=')
            if (i < 0) null else it.substring(0, i) to it.substring(i + 1)
        }.toMap()
        val code = fields["result_code"] ?: ""
        resultCode = if (removeBrackets) code.removePrefix("\"").removeSuffix("\"") else code
    }
}
