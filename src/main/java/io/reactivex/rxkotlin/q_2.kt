package io.reactivex.rxkotlin

import x.a_2

/**
 * 将 Function0 封装成 a_2
 */
class q_2(private val a: () -> Unit): a_2 {

    /**
     * Adapts a Kotlin lambda to a_2; run invokes it once per call.
     */
    override fun run() {
        a()
    }

}
