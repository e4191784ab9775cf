/*
 * A Resp whose data is a list of Contact, null until set.
 */
package galbedex.lib.entity

class ContactResp : Resp() {
    var data: List<Contact>? = null
}
