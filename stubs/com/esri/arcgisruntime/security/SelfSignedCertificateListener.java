// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.SelfSignedCertificateListener.
package com.esri.arcgisruntime.security;

import java.security.cert.X509Certificate;

public interface SelfSignedCertificateListener {
  void onSelfSignedCertificate(String host, X509Certificate[] chain);
}
