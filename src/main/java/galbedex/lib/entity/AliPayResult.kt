/*
 * Reads three keys from the payment reply map; a null map gives three nulls.
 */
package galbedex.lib.entity

/**
 * The map that Alipay's payV2 answers with: resultStatus "9000" is paid.
 */
class AliPayResult(result: Map<String, String>?) {
    val resultStatus: String? = result?.get("resultStatus")
    val result: String? = result?.get("result")
    val memo: String? = result?.get("memo")
}
