/*
 * Immutable value holding one payment result code; equality compares only that code.
 */
package galbedex.lib.entity

data class WXPayResult(val code: Int)
