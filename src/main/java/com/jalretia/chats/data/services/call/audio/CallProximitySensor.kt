package com.jalretia.chats.data.services.call.audio

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import timber.log.Timber

/**
 * CallProximitySensor manages functions related to the proximity sensor.
 */
class CallProximitySensor : SensorEventListener {
  private val nonThreadSafe = NonThreadSafe()
  /**
   * Nullable so the sensor works without a client callback; create() always supplies one.
   */
  private val onSensorStateListener: Runnable?
  private val sensorManager: SensorManager
  private var proximitySensor: Sensor? = null
  private var lastStateReportIsNear = false

  /**
   * Private so instances come only from create().
   */
  private constructor(context: Context, sensorStateListener: Runnable?) {
    this.onSensorStateListener = sensorStateListener
    sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
  }

  /**
   * Activate the proximity sensor. Also do initialization if called for the
   * first time.
   */
  fun start(): Boolean {
    // Lookup happens on first start; returns false without registering when the device has no
    // proximity sensor.
    if (!initDefaultSensor()) {
      // Proximity sensor is not supported on this device.
      return false
    }
    sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
    return true
  }

  /** Deactivate the proximity sensor.  */
  fun stop() {
    // Nothing was registered if start() never found a sensor, so there is nothing to unregister.
    if (proximitySensor == null) {
      return
    }
    sensorManager.unregisterListener(this, proximitySensor)
  }

  /**
   * Getter for last reported state. Set to true if "near" is reported.
   */
  fun sensorReportsNearState(): Boolean {
    return lastStateReportIsNear
  }

  override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
      Timber.tag(TAG).e("The values returned by this sensor cannot be trusted")
    }
  }

  override fun onSensorChanged(event: SensorEvent) {
    // As a best practice; do as little as possible within this method and
    // avoid blocking.
    val distanceInCentimeters = event.values[0]
    val isNear: Boolean
    // Any reading below maximumRange counts as near, so a sensor reporting only 0 or its max range
    // acts as a binary switch; e.g. max 5 cm, reading 0 gives NEAR, 5 gives FAR.
    if (proximitySensor != null && distanceInCentimeters < proximitySensor!!.maximumRange) {
      Timber.tag(TAG).d("Proximity sensor => NEAR state")
      isNear = true
    } else {
      Timber.tag(TAG).d("Proximity sensor => FAR state")
      isNear = false
    }

    // Report about new state to listening client. Client can then call
    // sensorReportsNearState() to query the current state (NEAR or FAR).
    lastStateReportIsNear = isNear
    if (onSensorStateListener != null) {
      onSensorStateListener.run()
    }
  }

  /**
   * Get default proximity sensor if it exists; returns false otherwise.
   */
  private fun initDefaultSensor(): Boolean {
    // Cached after the first successful lookup, so repeated start() calls query the sensor manager
    // once.
    if (proximitySensor != null) {
      return true
    }
    proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    if (proximitySensor == null) {
      return false
    }
    logProximitySensorInfo()
    return true
  }

  private fun logProximitySensorInfo() {
    if (proximitySensor == null) {
      return
    }
    val info = StringBuilder("Proximity sensor: ")
    info.append("name=").append(proximitySensor!!.name)
    info.append(", vendor: ").append(proximitySensor!!.vendor)
    info.append(", power: ").append(proximitySensor!!.power)
    info.append(", resolution: ").append(proximitySensor!!.resolution)
    info.append(", max range: ").append(proximitySensor!!.maximumRange)
    Timber.tag(TAG).d(info.toString())
  }

  /** Helper method for watching out which thread the client is on.  */
  private fun checkIfCalledOnValidThread() {
    check(nonThreadSafe.calledOnValidThread()) { "Method is not called on valid thread" }
  }

  /**
   * Helper class for identifying what thread an instance is called on.
   */
  class NonThreadSafe {
    /**
     * Captures the thread that constructed the owner; later calls compare against it.
     */
    private val threadId: Long

    init {
      threadId = Thread.currentThread().id
    }

    fun calledOnValidThread(): Boolean {
      return threadId == Thread.currentThread().id
    }
  }

  companion object {

    private const val TAG = "AppRTCProximitySensor"

    /**
     * Construction.
     */
    fun create(context: Context, sensorStateListener: Runnable): CallProximitySensor {
      return CallProximitySensor(context, sensorStateListener)
    }
  }
}
