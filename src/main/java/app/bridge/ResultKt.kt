/*
 * Wraps an exception as a Failure, and rethrows the exception held by any Failure value.
 */
package app.bridge

import core.Failure

fun createFailure(exception: Throwable): Failure =
	Failure(exception)

fun Any?.throwOnFailure() {
	if (this is Failure) throw exception
}
