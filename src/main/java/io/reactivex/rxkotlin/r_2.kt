package io.reactivex.rxkotlin

import x.g_2

/**
 * 将 Function1 封装成 g_2
 */
class r_2<T>(private val a: (T) -> Unit): g_2<T> {

    /**
     * Adapts a Kotlin lambda to g_2; each accept forwards t unchanged.
     */
    override fun accept(t: T) {
        a(t)
    }

}
