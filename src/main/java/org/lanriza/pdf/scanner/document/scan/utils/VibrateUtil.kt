/*
 * Vibrates the device once for the given number of milliseconds. From Android O it uses a one-shot
 * VibrationEffect at default amplitude; before that it uses the older vibrate(long) call.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.VibrationEffect
import android.os.Vibrator
import splitties.init.appCtx

fun vibrate(time: Long) {
    if (SDK_INT >= Build.VERSION_CODES.O) {
        (appCtx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            .vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        (appCtx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
            .vibrate(time)
    }
}
