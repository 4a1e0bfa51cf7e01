package com.jalretia.zextrasauth.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * Encrypts the passwords kept in the accounts provider. Every app of the family reads the
 * accounts of the others, so the key is the same for all of them.
 */
class CryptUtils @Inject constructor() {

  private val key = SecretKeySpec(
    MessageDigest.getInstance("SHA-256").digest(KEY_SEED.toByteArray()), "AES"
  )

  /**
   * @return the Base64 of a random IV followed by the AES-GCM cipher text.
   */
  fun encrypt(value: String): String {
    val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance(TRANSFORMATION)
    cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_LENGTH, iv))
    return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
  }

  /**
   * A null value, as read from an empty column, gives an empty password.
   */
  fun decrypt(value: String?): String {
    if (value == null) return ""
    val bytes = Base64.decode(value, Base64.NO_WRAP)
    val cipher = Cipher.getInstance(TRANSFORMATION)
    cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_LENGTH, bytes, 0, IV_LENGTH))
    return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH))
  }

  companion object {
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_LENGTH = 12
    private const val TAG_LENGTH = 128
    private const val KEY_SEED = "com.jalretia.zextrasauth.JalretiaAuth"
  }
}
