/*
 * Plays an alert as a looping vibration, a ringtone on the alarm stream, or both, until stop is
 * called. play stops any earlier ringtone and clears isActive. It then starts vibration through
 * whichever API the SDK level offers, then looks up and plays the ringtone. isActive ends true
 * only if one of them actually started. stop cancels both and drops the ringtone, and release does
 * the same through stop.
 */
package app.alert

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.CombinedVibration
import android.os.Vibrator
import android.os.VibrationEffect
import android.os.VibratorManager

class AlertPlayer(private val context: Context) {

    /**
     * The as? cast gives null if the service is missing, and the ?. calls below then skip
     * vibration.
     */
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    /**
     * VibratorManager exists only from API 31 (S); on older devices this stays null and the plain
     * Vibrator is used.
     */
    private val vibratorManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
    else
        null

    private var ringtone: Ringtone? = null
    var isActive = false
        private set

    fun play(alertSound: Uri?, alertVibration: Boolean) {
        ringtone?.stop()
        // Reset here so that isActive becomes true again only once vibration or sound has actually
        // started.
        isActive = false

        if (alertVibration) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // A repeat index of 0 loops the waveform from its first entry until it is
                // cancelled.
                vibratorManager?.vibrate(CombinedVibration.createParallel(
                        VibrationEffect.createWaveform(VIBRATION_PATTERN, 0)))
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(VibrationEffect.createWaveform(VIBRATION_PATTERN, 0))
            } else {
                // Repeat the pattern from its first element
                @Suppress("DEPRECATION")
                vibrator?.vibrate(VIBRATION_PATTERN, 0)
            }

            isActive = true
        }

        // With no sound requested, isActive reflects only the vibration.
        if (alertSound == null) return

        ringtone = RingtoneManager.getRingtone(context, alertSound)
        // getRingtone returns null for a URI it cannot use, so no sound plays.
        if (ringtone == null) return


        // The legacy alarm stream makes the sound follow the alarm volume rather than the ringer
        // volume.
        ringtone?.audioAttributes = AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_ALARM)
                .build()

        ringtone?.play()

        isActive = true
    }

    fun stop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibratorManager?.cancel()
        } else {
            @Suppress("DEPRECATION")
            vibrator?.cancel()
        }

        ringtone?.stop()
        ringtone = null

        isActive = false
    }

    /** The same as stop(); the ringtone picker calls it when its dialog closes. */
    fun release() = stop()

    companion object {

        // Waveform timings alternate off and on, starting with off: wait 300 ms, vibrate 700 ms,
        // then repeat.
        private val VIBRATION_PATTERN = longArrayOf(300, 700)
    }
}
