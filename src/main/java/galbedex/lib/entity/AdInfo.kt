/*
 * Holds whether ads may be shown, as a nullable flag that starts null.
 */
package galbedex.lib.entity

class AdInfo {
    var canShow: Boolean? = null
}
