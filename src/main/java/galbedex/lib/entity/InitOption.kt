/*
 * A single setting, autoInitMMKV, which starts true.
 */
package galbedex.lib.entity

class InitOption {
    var autoInitMMKV: Boolean = true
}
