/*
 * The job that failed passes the thrown error to handleError.
 */
package app.callback

/**
 * Told when a job it started fails.
 */
interface ErrorHandler {
    fun handleError(error: Throwable)
}
