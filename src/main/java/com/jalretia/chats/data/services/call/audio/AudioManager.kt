/*
 * Holds one app-wide call audio setup on top of the platform audio service. init() saves the
 * current mode, speakerphone and mute states, requests transient voice-call audio focus and
 * switches to communication mode. It then rebuilds the device set and routes output. Because the
 * set is rebuilt with only SPEAKER_PHONE, setAudioDevice acts only for the speaker phone, and
 * selectedAudioDevice stays SPEAKER_PHONE.
 */
package com.jalretia.chats.data.services.call.audio

import android.content.Context
import com.jalretia.chats.application.ChatsApplication
import java.util.HashSet
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioManager @Inject constructor() {

  enum class AudioDevice {
    SPEAKER_PHONE,
    WIRED_HEADSET,
    EARPIECE,
    BLUETOOTH_HEADSET
  }

  private val context: Context = ChatsApplication.context
  private var audioManager: android.media.AudioManager =
    context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager
  /**
   * Guards init() so that a second call cannot overwrite the saved values with states that init()
   * itself has already changed.
   */
  private var initialized = false
  private var savedAudioMode = android.media.AudioManager.MODE_INVALID
  private var savedIsMicrophoneMute = false
  private var savedIsSpeakerPhoneOn = false
  private val defaultAudioDevice = AudioDevice.SPEAKER_PHONE
  var selectedAudioDevice = AudioDevice.SPEAKER_PHONE
  val audioDevices: HashSet<AudioDevice> = HashSet()

  fun init() {
    if (initialized) return

    // This is read before the mode switch below, so it keeps the caller's original mode rather
    // than MODE_IN_COMMUNICATION.
    savedAudioMode = audioManager.mode
    audioManager.requestAudioFocus(
      null,
      android.media.AudioManager.STREAM_VOICE_CALL,
      android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
    )
    audioManager.mode = android.media.AudioManager.MODE_IN_COMMUNICATION
    savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn
    savedIsMicrophoneMute = audioManager.isMicrophoneMute

    audioManager.requestAudioFocus(
      null,
      android.media.AudioManager.STREAM_VOICE_CALL,
      android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
    )
    audioManager.mode = android.media.AudioManager.MODE_IN_COMMUNICATION

    // Do initial selection of audio device.
    updateAudioDeviceState(audioManager.isWiredHeadsetOn())
    // This is set only after routing finishes, so a throw above leaves the next init() free to
    // retry.
    initialized = true
  }

  /**
   * The set ends up holding just SPEAKER_PHONE, whatever flags are passed, so the default device
   * is always accepted.
   */
  private fun updateAudioDeviceState(hasWiredHeadset: Boolean = false, hasBluetoothHeadset: Boolean = false) {
    // Update the set of available audio devices.
    audioDevices.clear()
    audioDevices.add(AudioDevice.SPEAKER_PHONE)

    setAudioDevice(defaultAudioDevice)
  }

  fun setAudioDevice(device: AudioDevice) {
    // A device missing from audioDevices is ignored. Any device other than SPEAKER_PHONE reaches
    // the no-op branch.
    if (audioDevices.contains(device)) {
      when (device) {
        AudioDevice.SPEAKER_PHONE -> {
          setSpeakerphoneOn(true)
          setBluetoothHeadsetOn(false)
          selectedAudioDevice = AudioDevice.SPEAKER_PHONE
        }

        else -> Unit
      }
    }
  }

  private fun setSpeakerphoneOn(on: Boolean) {
    val wasOn = audioManager.isSpeakerphoneOn
    // Skips the system call when the speakerphone already has the requested state.
    if (wasOn == on) {
      return
    }
    audioManager.isSpeakerphoneOn = on
  }

  private fun setBluetoothHeadsetOn(on: Boolean) {
    val wasOn = audioManager.isBluetoothScoOn
    if (wasOn == on) {
      return
    }
    if (on) {
      audioManager.startBluetoothSco()
    } else {
      audioManager.stopBluetoothSco()
    }
    // The setter is deprecated, so the warning is suppressed. The flag is written after SCO is
    // started or stopped.
    @Suppress("DEPRECATION")
    audioManager.isBluetoothScoOn = on
  }

}
