/*
 * Value pair of lang and name, compared by both fields.
 */
package app.main

data class LangItem(val lang: String, val name: String)
