/*
 * Encrypts a string with the key from GameDataSdk and returns the ciphertext as Base64 with no
 * line breaks.
 */
package com.branevan.game.data.net

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets
import unnamed.StringDecoder

object DataUtil {
    //加密数据
    fun encryptData(data: String): String {
        val key = GameDataSdk.getDataKey()
        // A missing or blank key, or blank input, returns the input unchanged, so callers may get
        // plain text back.
        if (key.isNullOrBlank() || data.isBlank()) {
            return data
        }
        val secretKeySpec = SecretKeySpec(key.toByteArray(charset = Charsets.UTF_8), StringDecoder.huren(""))
        val cipher = Cipher.getInstance(StringDecoder.huren(""))
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
        // toByteArray defaults to UTF-8, the same charset used for the key bytes.
        val encryptedBytes = cipher.doFinal(data.toByteArray())
        return String(Base64.encode(encryptedBytes, Base64.NO_WRAP))
    }

}
