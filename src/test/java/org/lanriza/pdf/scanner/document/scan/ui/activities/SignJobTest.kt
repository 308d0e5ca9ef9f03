package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lanriza.pdf.scanner.document.scan.App
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartFlow

@RunWith(start.ProgramTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class)
class SignJobTest {

    /** Draws one stroke across the pad, as a finger does. */
    private fun draw(pad: View) {
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40f, 60f, 0))
        for (i in 1..20) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, MotionEvent.ACTION_MOVE, 40f + i * 10, 60f + (i % 5) * 8, 0))
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 240f, 80f, 0))
    }

    @Test
    fun drawsAndSavesASignature() {
        val app = RuntimeEnvironment.getApplication()
        val activity = StartFlow.start(Intent(app, SignatureActivity::class.java)) as SignatureActivity
        val pad = activity.findViewById<View>(activity.resources.getIdentifier("signature_pad", "id", activity.packageName))
        draw(pad)
        StartFlow.click(activity, "save_button")
        repeat(50) { if (!activity.isFinishing) { Thread.sleep(100); StartFlow.idle() } }
        val signatures = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "signatures")
        val saved = signatures.listFiles()!!.single()
        assertTrue(saved.length() > 0)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(saved.path, shadowOf(activity).resultIntent.getStringExtra("fileSource"))
    }
}
