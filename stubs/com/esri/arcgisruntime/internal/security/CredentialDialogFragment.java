// Stand-in for the mapping SDK's internal user name / password prompt (see AuthDialogFragment).
package com.esri.arcgisruntime.internal.security;

public class CredentialDialogFragment extends AuthDialogFragment {
}
