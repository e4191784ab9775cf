/*
 * Reply whose payload is a nullable string, null until set.
 */
package galbedex.lib.entity

class StringResp: Resp() {
    var data: String? = null
}
