/*
 * A Resp whose data is an AppInfo, null until set.
 */
package galbedex.lib.entity

class AppInfoResp : Resp() {
    var data: AppInfo? = null
}
