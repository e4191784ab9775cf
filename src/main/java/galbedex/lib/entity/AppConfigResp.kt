/*
 * A Resp whose data is an AppConfig, null until set.
 */
package galbedex.lib.entity

class AppConfigResp : Resp() {
    var data: AppConfig? = null
}
