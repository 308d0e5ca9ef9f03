/*
 * Holds the media path state: one flow, reachable as both pathsState and paths, that starts empty.
 */
package app.main

import androidx.lifecycle.o0_2
import androidx.lifecycle.v0_2
import app.resources2.ScannerApplication
import kotlinx.coroutines.flow.MutableStateFlow

class MediaPathsRepository(val context: ScannerApplication) {

    val scope = v0_2.f(o0_2.i)
    val pathsState: MutableStateFlow<List<String>> = MutableStateFlow(listOf())

    val paths: MutableStateFlow<List<String>> = pathsState

}
