// Stand-in for the mapping SDK class com.esri.arcgisruntime.security.AuthenticationChallengeResponse.
package com.esri.arcgisruntime.security;

public final class AuthenticationChallengeResponse {
  public enum Action {
    CONTINUE_WITH_CREDENTIAL, CONTINUE_WITH_SELF_SIGNED_RESPONSE, CANCEL
  }

  private final Action action;
  private final Object parameter;

  public AuthenticationChallengeResponse(Action action, Object parameter) {
    this.action = action;
    this.parameter = parameter;
  }

  public Action getAction() {
    return action;
  }

  public Object getParameter() {
    return parameter;
  }
}
