/*
 * Gson-mapped model of a scanned QR payload: auth_payload carries user and password, and
 * auth_endpoint carries a list of URLs. Only the first endpoint is used, passed through
 * sanitizeServerHost; an empty list gives a null server. Missing keys fall back to empty strings
 * or an empty list, which isValid rejects, since it needs an email, a non-empty password and a
 * valid server URL.
 */
package com.jalretia.zextrasauth.data.models

import com.google.gson.annotations.SerializedName
import com.jalretia.zextrasauth.extensions.isEmail
import com.jalretia.zextrasauth.extensions.isValidUrl
import com.jalretia.zextrasauth.extensions.sanitizeServerHost

class QRCode {

  @SerializedName("auth_method") private var authMethod: String? = null

  @SerializedName("auth_payload") private var authPayload: AuthPayload = AuthPayload()

  @SerializedName("auth_endpoint") private var authEndpoint: ArrayList<AuthEndpoint> = arrayListOf()

  val email: String
    get() {
      return authPayload.email
    }

  val password: String
    get() {
      return authPayload.password
    }

  val server: String?
    get() {
      val endpoint = authEndpoint.firstOrNull()
      if (endpoint != null) {
        val server = endpoint.server
        return server.sanitizeServerHost()
      }
      return null
    }

  val isValid: Boolean
    get() =
      this.email.isEmail() && this.password.isNotEmpty() && this.server?.isValidUrl() == true

  inner class AuthPayload {
    @SerializedName("password") var password: String = ""

    @SerializedName("user") var email: String = ""
  }

  inner class AuthEndpoint {
    @SerializedName("url") var server: String = ""
  }
}
