/*
 * Prices are strings starting at "0"; checked marks the chosen one and starts false.
 */
package galbedex.lib.entity

class Goods {
    var id: Int? = null
    var name: String? = null
    var originPrice: String = "0"
    var nowPrice: String = "0"
    var checked: Boolean = false
}
