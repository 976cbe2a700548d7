/*
 * Shows a ringing alarm over the lock screen. onCreate logs the event, stops
 * AlarmForegroundService, keeps the screen on and asks to dismiss the keyguard. It then looks up
 * the alarm by its "alarm_id" extra and fills date, weekday, clock, label and animated icon in the
 * theme colors before playing the ringtone. The dismiss and snooze buttons pulse and both use
 * AlarmClickListener. onDestroy stops playback and removes the clock ticker from the handler's
 * queue.
 */
package com.nordevo.stopwatch.alarm

import app.actions.ActivityBindingFactory
import app.alert.AlertPlayer
import android.app.KeyguardManager
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import base.BaseActivity
import com.nordevo.stopwatch.R
import com.nordevo.stopwatch.alarm.foreground.AlarmForegroundService
import databinding.AlarmLockScreenBinding
import alarm.ui.AlarmClickListener
import alarm.ui.AlarmDrawableHolder
import alarm.ui.DrawableCallbackAdapter
import services.AppServices
import tasks.ClockTicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AlarmLockScreenActivity : BaseActivity() {

    companion object {

        /**
         * Grows the view to 115% about its center over 300 ms, then shrinks it back. With INFINITE
         * and REVERSE one grow-and-shrink cycle lasts 600 ms, and it runs until the view's
         * animation is cleared.
         */
        fun startPulseAnimation(view: ImageView) {
            val scaleAnimation = ScaleAnimation(
                1f,
                1.15f,
                1f,
                1.15f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 300L
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            }
            view.startAnimation(scaleAnimation)
        }
    }

    val bindingLazy = lazy(LazyThreadSafetyMode.NONE, ActivityBindingFactory(this, 2))

    val binding: AlarmLockScreenBinding
        get() = bindingLazy.value as AlarmLockScreenBinding

    /**
     * Created in onCreate on the main looper and null before that; onDestroy uses it to remove the
     * ticker's queued runs.
     */
    var handler: Handler? = null

    var clockTicker: ClockTicker? = null

    val calendar: Calendar = Calendar.getInstance()

    /**
     * Null until onCreate; onDestroy stops it with a safe call, which covers an activity destroyed
     * before creation finished.
     */
    var alarmPlayer: AlertPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        AppServices.analytics().logScreen("AlarmLockScreenActivity")
        // "HH" is the 24-hour hour with two digits, logged as the event's value.
        val hourOfDay = SimpleDateFormat("HH", Locale.getDefault()).format(Date())
        AppServices.analytics().logEvent("Alarm_Lock_Screen", "Alarm_Triggered", hourOfDay)

        stopService(Intent(this, AlarmForegroundService::class.java))

        // API 27 and later asks KeyguardManager to dismiss the keyguard; older versions get the
        // same effect from window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            // The null callback means the result of the dismiss request is never reported.
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        setContentView(binding.root)

        handler = Handler(mainLooper)
        alarmPlayer = AlertPlayer(this)

        // A missing extra gives -1. When no alarm matches, the activity finishes and returns
        // before any ringtone plays, though the player has already been created.
        val alarmId = intent.getIntExtra("alarm_id", -1)
        val alarm = AppServices.alarmRepository().findAlarm(alarmId)
            ?: run {
                finishAndRemoveTask()
                return
            }

        val colorScheme = AppServices.themeManager().colorScheme

        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setBackgroundDrawable(ColorDrawable(colorScheme.backgroundColor))
        }

        val date = Date()
        // "dd MMMM" gives a two-digit day and the full month name, and "EEEE" the full weekday
        // name, both in the default locale.
        val dateString = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(date)
        val dayString = SimpleDateFormat("EEEE", Locale.getDefault()).format(date)

        binding.dateView.run {
            setTextColor(colorScheme.textColor)
            text = dateString
        }
        binding.dayView.run {
            setTextColor(colorScheme.textColor)
            text = dayString
        }

        // Runs the ticker once at once, before any queued run.
        clockTicker = ClockTicker(this, 6, colorScheme).also(Runnable::run)

        binding.label.run {
            setTextColor(colorScheme.textColor)
            text = alarm.label
        }

        binding.alarmIcon.run {
            val alarmDrawable = AnimatedVectorDrawableCompat.create(
                this@AlarmLockScreenActivity,
                R.drawable.ic_alarm_lock_screen
            )!!
            alarmDrawable.setTint(colorScheme.textColor)
            alarmDrawable.setBounds(0, 0, binding.alarmIcon.width, binding.alarmIcon.height)
            setImageDrawable(alarmDrawable)
            alarmDrawable.callback = DrawableCallbackAdapter(this@AlarmLockScreenActivity, alarmDrawable)
            alarmDrawable.registerAnimationCallback(AlarmDrawableHolder(alarmDrawable))
            alarmDrawable.start()
        }

        // An alarm without a ringtone passes a null URI to play.
        val ringtoneUri = alarm.ringtone?.uri
        alarmPlayer?.play(ringtoneUri, alarm.vibrate)

        binding.dismissButton.run {
            setColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN)
            // Same listener type as the snooze button; only the last argument differs (1 here, 0
            // there).
            setOnClickListener(AlarmClickListener(this, alarm.alarmId, this@AlarmLockScreenActivity, 1))
            startPulseAnimation(this)
        }
        binding.snoozeButton.run {
            setColorFilter(colorScheme.textColor, PorterDuff.Mode.SRC_IN)
            setOnClickListener(AlarmClickListener(this, alarm.alarmId, this@AlarmLockScreenActivity, 0))
            startPulseAnimation(this)
        }
    }

    override fun onDestroy() {
        alarmPlayer?.stop()
        // Runs only if both the ticker and the handler were created; a null ticker or handler
        // skips the removal.
        clockTicker?.let { ticker -> handler?.removeCallbacks(ticker) }
        super.onDestroy()
    }
}
