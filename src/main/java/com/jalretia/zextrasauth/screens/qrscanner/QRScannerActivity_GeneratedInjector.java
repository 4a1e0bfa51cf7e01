package com.jalretia.zextrasauth.screens.qrscanner;

/**
 * Declares the method a Hilt component implements to inject a QRScannerActivity.
 */
public interface QRScannerActivity_GeneratedInjector {
  void injectQRScannerActivity(QRScannerActivity qRScannerActivity);
}
