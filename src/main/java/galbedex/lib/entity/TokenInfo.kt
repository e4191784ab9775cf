/*
 * Holds a token string and its expiration value, both defaulting empty or zero.
 */
package galbedex.lib.entity

class TokenInfo {
    var token: String = ""
    var expiration: Long = 0
}
