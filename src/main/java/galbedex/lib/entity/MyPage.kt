/*
 * One page of a list: nullable records, and total starting at 0.
 */
package galbedex.lib.entity

class MyPage<T> {
    var total: Int = 0
    var records: List<T>? = null
}
