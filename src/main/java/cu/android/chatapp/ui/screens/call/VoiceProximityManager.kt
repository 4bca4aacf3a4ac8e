package cu.android.chatapp.ui.screens.call

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Gestiona los efectos físicos de cercanía (proximidad) del teléfono durante
 * una llamada de voz.
 *
 * - [start] adquiere un `PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK`, con el
 *   que el sistema apaga la pantalla mientras el teléfono está cerca de la
 *   oreja (evitando toques accidentales) y la vuelve a encender al retirarlo.
 * - [isNear] refleja la última lectura del sensor de proximidad.
 *
 * Nota: el llamador es responsable de garantizar que sólo está activo durante
 * llamadas de VOZ (audio).
 */
class VoiceProximityManager(context: Context) {

    private val appContext = context.applicationContext

    private val sensorManager: SensorManager? =
        appContext.getSystemService(SensorManager::class.java)

    private val powerManager: PowerManager? =
        appContext.getSystemService(PowerManager::class.java)

    private val proximitySensor: Sensor? =
        sensorManager?.let {
            // A throwing lookup is treated like a missing sensor, so start() returns without doing
            // anything.
            try { it.getDefaultSensor(Sensor.TYPE_PROXIMITY) } catch (e: Exception) { null }
        }

    private val _isNear = MutableStateFlow(false)
    val isNear: StateFlow<Boolean> = _isNear.asStateFlow()

    private var wakeLock: PowerManager.WakeLock? = null
    private var listenerRegistered = false

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event == null) return
            val values = event.values ?: return
            if (values.isEmpty()) return
            val distance = values[0]
            val maxRange = proximitySensor?.maximumRange ?: DEFAULT_FAR_RANGE_CM
            // La convención estándar: "near" cuando la distancia reportada es
            // estrictamente menor que el máximo del sensor.
            val near = distance < maxRange
            _isNear.value = near
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            // No utilizado.
        }
    }

    /**
     * Comienza a escuchar el sensor y a adquirir el wake lock de proximidad.
     * Es idempotente: llamarlo dos veces seguidas no duplica listeners ni
     * wake locks.
     */
    @SuppressLint("WakelockTimeout")
    fun start() {
        val sensor = proximitySensor ?: return
        val sm = sensorManager ?: return
        val pm = powerManager ?: return
        // A held lock means start() already succeeded; returning here keeps a single listener and
        // a single lock.
        if (wakeLock?.isHeld == true) return

        try {
            // The lock is not reference-counted, so one release() frees it however many times it
            // was acquired. It has no timeout and stays held until stop() or a failed
            // registration.
            @Suppress("DEPRECATION")
            wakeLock = pm
                .newWakeLock(
                    PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                    "TigreChat:VoiceProximity",
                )
                .apply { setReferenceCounted(false) }
                .also { it.acquire() }
        } catch (se: SecurityException) {
            // Si el permiso WAKE_LOCK faltara, se sigue sin lock en vez de
            // tirar el proceso.
            Log.w("VoiceProximity", "WakeLock acquire denied (WAKE_LOCK missing?)", se)
            // Returning here skips sensor registration, so isNear stays false.
            return
        } catch (e: Exception) {
            Log.w("VoiceProximity", "WakeLock acquire failed", e)
            return
        }

        try {
            sm.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            // This is set only on success, so stop() unregisters only what was actually
            // registered.
            listenerRegistered = true
        } catch (e: Exception) {
            Log.w("VoiceProximity", "sensor register failed, releasing lock", e)
            // Sin sensor registrado, el wake lock quedaría retenido sin
            // beneficio; se libera aquí mismo.
            releaseLock()
        }
    }

    /** Detiene el listener y libera el wake lock. Idempotente. */
    fun stop() {
        if (listenerRegistered) {
            try { sensorManager?.unregisterListener(sensorListener) } catch (e: Exception) { }
            listenerRegistered = false
        }
        releaseLock()
        // Reset so observers don't keep a stale near state after the call.
        _isNear.value = false
    }

    /**
     * Libera el wake lock: sólo se llama [PowerManager.WakeLock.release]
     * cuando el lock realmente está adquirido.
     */
    private fun releaseLock() {
        try {
            // release() is skipped when the lock isn't held.
            wakeLock?.takeIf { it.isHeld }?.release()
        } catch (e: Exception) { }
        // Cleared so the next start() builds a new lock.
        wakeLock = null
    }

    companion object {
        /**
         * Rango "lejos" aproximado (en cm) usado cuando no hay sensor de
         * proximidad del que leer [Sensor.getMaximumRange].
         */
        private const val DEFAULT_FAR_RANGE_CM = 5f
    }
}
