/*
 * A share's app id and url, both nullable and null by default.
 */
package galbedex.lib.entity

class ShareInfo {
    var wxAppId: String? = null
    var url: String? = null
}
