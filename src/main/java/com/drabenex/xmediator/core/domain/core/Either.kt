/*
 * A result that holds either an error or a success value.
 */
package com.drabenex.xmediator.core.domain.core

sealed class Either<out E, out V> {
    data class Error<out E>(val value: E) : Either<E, Nothing>()

    data class Success<out V>(val value: V) : Either<Nothing, V>()
}

fun <V> success(value: V): Either<Nothing, V> = Either.Success(value)

fun <E> error(value: E): Either<E, Nothing> = Either.Error(value)

/**
 * The success value, or null for an error.
 */
fun <V> Either<*, V>.getValue(): V? = (this as? Either.Success)?.value
