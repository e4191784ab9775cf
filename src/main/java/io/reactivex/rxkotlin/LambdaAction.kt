/*
 * Lets a Kotlin lambda that takes no argument be passed where RxJava expects an Action.
 */
package io.reactivex.rxkotlin

import io.reactivex.functions.Action

/**
 * 将 Function0 封装成 Action
 */
class LambdaAction(private val function: () -> Unit): Action {

    /**
     * Adapts a Kotlin lambda to Action; run invokes it once per call.
     */
    override fun run() {
        function()
    }

}
