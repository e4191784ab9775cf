// Stand-in for Mob's SMS verification SDK (cn.smssdk): the callback of SMSSDK's answers.
package cn.smssdk

open class EventHandler {
    open fun afterEvent(event: Int, result: Int, data: Any?) {}
}
