/*
 * Lets a Kotlin lambda that takes one argument be passed where RxJava expects a Consumer of T.
 */
package io.reactivex.rxkotlin

import io.reactivex.functions.Consumer

/**
 * 将 Function1 封装成 Consumer
 */
class LambdaConsumer<T>(private val function: (T) -> Unit): Consumer<T> {

    /**
     * Adapts a Kotlin lambda to Consumer; each accept forwards t unchanged.
     */
    override fun accept(t: T) {
        function(t)
    }

}
