/*
 * Provides an SSLSocketFactory whose TLS context is built around DummyTrustManager, which passes
 * every certificate check to the platform's default X509 trust manager. Every socket method
 * forwards to the factory taken from that context. default hands out a fresh instance, each with
 * its own context, to code that asks for a SocketFactory.
 */
package com.jalretia.chats.utils

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.SocketFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class DummySSLSocketFactory : SSLSocketFactory() {
  /**
   * Set only if the init block succeeds. If SSLContext setup throws, the exception is printed and
   * any later call fails with an uninitialized-property error.
   */
  private lateinit var factory: SSLSocketFactory

  init {
    try {
      val sslContext = SSLContext.getInstance("TLS")
      // Null key managers mean no client certificate is offered during the handshake.
      sslContext.init(null, arrayOf(DummyTrustManager()), SecureRandom())
      factory = sslContext.socketFactory
    } catch (ex: NoSuchAlgorithmException) {
      ex.printStackTrace()
    } catch (ex: KeyManagementException) {
      ex.printStackTrace()
    }
  }

  override fun getDefaultCipherSuites(): Array<String> {
    return factory.supportedCipherSuites
  }

  override fun getSupportedCipherSuites(): Array<String> {
    return factory.supportedCipherSuites
  }

  @Throws(IOException::class)
  override fun createSocket(
    socket: Socket, host: String, port: Int,
    autoClose: Boolean
  ): Socket {
    // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
    // socket also closes the underlying one.
    return factory.createSocket(socket, host, port, autoClose)
  }

  @Throws(IOException::class)
  override fun createSocket(host: String, port: Int): Socket {
    return factory.createSocket(host, port)
  }

  @Throws(IOException::class)
  override fun createSocket(
    host: String, port: Int,
    localHost: InetAddress, localPort: Int
  ): Socket {
    return factory.createSocket(host, port, localHost, localPort)
  }

  @Throws(IOException::class)
  override fun createSocket(host: InetAddress, port: Int): Socket {
    return factory.createSocket(host, port)
  }

  @Throws(IOException::class)
  override fun createSocket(
    address: InetAddress, port: Int,
    localAddress: InetAddress, localPort: Int
  ): Socket {
    return factory.createSocket(address, port, localAddress, localPort)
  }

  @Throws(IOException::class)
  override fun createSocket(): Socket {
    // Returns an unconnected socket for the caller to connect.
    return factory.createSocket()
  }

  // Validates certificate chains with the platform's default trust manager.
  class DummyTrustManager : X509TrustManager {
    /**
     * A null KeyStore makes the factory load the system's default trust anchors. first throws if
     * no X509 trust manager is returned.
     */
    private val platformTrustManager: X509TrustManager =
      TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
        init(null as KeyStore?)
        trustManagers.filterIsInstance<X509TrustManager>().first()
      }

    override fun checkClientTrusted(
      cert: Array<X509Certificate>,
      authType: String
    ) {
      platformTrustManager.checkClientTrusted(cert, authType)
    }

    override fun checkServerTrusted(
      cert: Array<X509Certificate>,
      authType: String
    ) {
      platformTrustManager.checkServerTrusted(cert, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
      return platformTrustManager.acceptedIssuers
    }
  }

  companion object {
    /**
     * This is a getter, not a stored value: each read builds a new factory and a new SSL context.
     */
    val default: SocketFactory
      get() = DummySSLSocketFactory()
  }
}
