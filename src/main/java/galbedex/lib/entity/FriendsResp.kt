/*
 * A Resp whose data is a list of Friend, null until set.
 */
package galbedex.lib.entity

class FriendsResp : Resp() {
    var data: List<Friend>? = null
}
