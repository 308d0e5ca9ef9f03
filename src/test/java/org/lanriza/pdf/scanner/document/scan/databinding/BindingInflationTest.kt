/*
 * Finds every generated Binding class in this package by listing this package's class folders on
 * the test classpath. It calls each class's static inflate(LayoutInflater) with an inflater themed
 * with the app theme and records the innermost cause of each failure. Comparing the joined
 * failures with an empty string makes one assertion report every failing binding at once.
 */
package org.lanriza.pdf.scanner.document.scan.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.resources2.StyleIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Every binding class inflates its layout and finds each of its views. */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), StyleIds.AppTheme)
        val inflater = LayoutInflater.from(context)
        // File(toURI()) works only for directory entries; a package packed in a jar would fail
        // here.
        val folders = javaClass.classLoader!!.getResources(javaClass.`package`!!.name.replace('.', '/')).toList()
        val names = folders.flatMap { File(it.toURI()).list { _, name -> name.endsWith("Binding.class") }!!.toList() }.sorted()
        // Stops the test from passing when no class was found.
        assertTrue(names.isNotEmpty())
        val failures = names.mapNotNull { file ->
            val type = Class.forName(javaClass.`package`!!.name + "." + file.removeSuffix(".class"))
            try {
                type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: Throwable) {
                // Reflection wraps errors in InvocationTargetException; the last cause in the
                // chain is the underlying error.
                val cause = generateSequence(e) { it.cause }.last()
                "${type.simpleName}: $cause"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
