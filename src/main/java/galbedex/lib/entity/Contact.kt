/*
 * A contact's name and phone number, both nullable and starting null.
 */
package galbedex.lib.entity

class Contact {
    var name: String? = null
    var phone: String? = null
}
