/*
 * Holds a contact email address, nullable and null by default.
 */
package galbedex.lib.entity

class ContactInfo {
    var email: String? = null
}
