// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.UserCredential.
package com.esri.arcgisruntime.security;

public final class UserCredential extends Credential {
  private final String username;
  private final String password;

  public UserCredential(String username, String password) {
    this.username = username;
    this.password = password;
  }

  @Override
  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof UserCredential && String.valueOf(username).equals(((UserCredential) o).username)
        && String.valueOf(password).equals(((UserCredential) o).password);
  }

  @Override
  public int hashCode() {
    return String.valueOf(username).hashCode();
  }
}
