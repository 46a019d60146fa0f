// Stand-in for the mapping SDK class com.esri.arcgisruntime.io.RequestConfiguration.
package com.esri.arcgisruntime.io;

import java.util.HashMap;
import java.util.Map;

public final class RequestConfiguration {
  private static RequestConfiguration global = new RequestConfiguration();
  private static String additionalUserAgentInfo = "";
  private static String proxyHost;
  private static int proxyPort;

  private boolean issueAuthenticationChallenge = true;
  private int connectionTimeout = 60000;
  private int socketTimeout = 60000;
  private int maxNumberOfAttempts = 5;
  private final Map<String, String> headers = new HashMap<>();

  public static RequestConfiguration getGlobalRequestConfiguration() {
    return global;
  }

  public static void setGlobalRequestConfiguration(RequestConfiguration configuration) {
    global = configuration;
  }

  /** Sets the proxy the app's requests go through; a null host turns it off. */
  public static void setProxyInfo(String host, int port) {
    proxyHost = host;
    proxyPort = port;
  }

  public static String getProxyHost() {
    return proxyHost;
  }

  public static int getProxyPort() {
    return proxyPort;
  }

  public static void setAdditionalUserAgentInfo(String info) {
    additionalUserAgentInfo = info == null ? "" : info;
  }

  public static String getAdditionalUserAgentInfo() {
    return additionalUserAgentInfo;
  }

  public RequestConfiguration copy() {
    RequestConfiguration c = new RequestConfiguration();
    c.issueAuthenticationChallenge = issueAuthenticationChallenge;
    c.connectionTimeout = connectionTimeout;
    c.socketTimeout = socketTimeout;
    c.maxNumberOfAttempts = maxNumberOfAttempts;
    c.headers.putAll(headers);
    return c;
  }

  public boolean getIssueAuthenticationChallenge() {
    return issueAuthenticationChallenge;
  }

  public void setIssueAuthenticationChallenge(boolean issue) {
    issueAuthenticationChallenge = issue;
  }

  public int getConnectionTimeout() {
    return connectionTimeout;
  }

  public void setConnectionTimeout(int timeout) {
    connectionTimeout = timeout;
  }

  public int getSocketTimeout() {
    return socketTimeout;
  }

  public void setSocketTimeout(int timeout) {
    socketTimeout = timeout;
  }

  public int getMaxNumberOfAttempts() {
    return maxNumberOfAttempts;
  }

  public void setMaxNumberOfAttempts(int attempts) {
    maxNumberOfAttempts = attempts;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }
}
