// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.SelfSignedCertificateException.
package com.esri.arcgisruntime.security;

import java.security.cert.CertificateException;

public class SelfSignedCertificateException extends CertificateException {
  public SelfSignedCertificateException(String message) {
    super(message);
  }
}
