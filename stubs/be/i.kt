// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package be

class i(val value: Any?, val unit: java.util.concurrent.TimeUnit)
