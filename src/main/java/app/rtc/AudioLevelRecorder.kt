/*
 * Measures the microphone level when no engine is running, for example before a talk. recordLevels
 * suspends and loops: it reads 16-bit mono PCM at SAMPLE_RATE on the IO dispatcher, turns the
 * loudest sample into a decibel value and reports it, then waits intervalMillis. The loop ends
 * once another caller calls stop or the coroutine is cancelled. If the microphone can't be used,
 * recordLevels reports VolumeLevel.disabled once and returns.
 */
package app.rtc

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.log10

/** Reads the microphone before the talk and reports its level every interval until [stop]. */
class AudioLevelRecorder {
    /**
     * Volatile because stop() is usually called from a different thread than the recording loop,
     * and the loop has to see the change on its next check.
     */
    @Volatile
    private var recording = false

    suspend fun recordLevels(context: Context, intervalMillis: Long, onLevel: (VolumeLevel) -> Unit) {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        val size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // Recording needs both the RECORD_AUDIO permission and a positive minimum buffer size,
        // since getMinBufferSize returns a negative code when the format is not supported. An
        // exception thrown by the constructor becomes null.
        val record = if (granted && size > 0) {
            runCatching {
                AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size)
            }.getOrNull()
        } else null
        // A recorder that was created but not initialized is released here, and callers are told
        // the microphone is off instead of receiving an exception.
        if (record == null || record.state != AudioRecord.STATE_INITIALIZED) {
            record?.release()
            onLevel(VolumeLevel.disabled)
            return
        }
        // The flag is set just before the loop starts. A stop() that comes in before this line is
        // overwritten.
        recording = true
        record.startRecording()
        val buffer = ShortArray(size)
        try {
            while (recording) {
                // The blocking read runs on the IO dispatcher. onLevel and delay then run back in
                // the caller's context.
                val read = withContext(Dispatchers.IO) { record.read(buffer, 0, buffer.size) }
                var peak = 0
                // A read that returns 0 or a negative code does not enter the loop, so the peak
                // stays 0 and the level reported is 0.
                for (i in 0 until read) peak = maxOf(peak, abs(buffer[i].toInt()))
                // This is dB relative to one sample unit. Peak 32767 gives 20 × 4.515 = 90 after
                // truncation, peak 10 gives 20, and peak 1 or 0 gives 0.
                onLevel(VolumeLevel(true, if (peak > 0) (20 * log10(peak.toDouble())).toInt() else 0))
                delay(intervalMillis)
            }
        } finally {
            // The recorder is stopped and released on every exit, including when cancellation
            // interrupts delay.
            record.stop()
            record.release()
        }
    }

    fun stop() {
        recording = false
    }

    private companion object {
        /**
         * The sample rate in Hz for both the buffer size and the recorder.
         */
        const val SAMPLE_RATE = 8000
    }
}
