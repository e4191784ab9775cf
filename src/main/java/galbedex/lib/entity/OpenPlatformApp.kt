/*
 * A platform name, empty by default, with its nullable app key.
 */
package galbedex.lib.entity

class OpenPlatformApp {
    var platform: String = ""
    var appKey: String? = null
}
