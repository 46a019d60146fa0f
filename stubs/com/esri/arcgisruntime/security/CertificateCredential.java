// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.CertificateCredential.
package com.esri.arcgisruntime.security;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public final class CertificateCredential extends Credential {
  private final String alias;
  private final PrivateKey privateKey;
  private final X509Certificate[] chain;

  public CertificateCredential(String alias, PrivateKey privateKey, X509Certificate[] chain) {
    this.alias = alias;
    this.privateKey = privateKey;
    this.chain = chain;
  }

  /** The callback the SDK's internal listener relays a change through. */
  public static void a(CertificateCredential credential, CredentialChangedEvent event) {
    credential.fireCredentialChanged();
  }

  public String getAlias() {
    return alias;
  }

  public PrivateKey getPrivateKey() {
    return privateKey;
  }

  public X509Certificate[] getCertificateChain() {
    return chain;
  }

  @Override
  public String getUsername() {
    return alias;
  }
}
