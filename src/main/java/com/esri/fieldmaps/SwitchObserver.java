/*
 * Implements one LiveData Observer whose integer caseId picks one of nineteen handlers: cases 0 to
 * 17, plus a default for any other value. Each handler casts the fixed target, and usually the
 * emitted value, to the types that handler expects. Case 0 is by far the largest. It turns a
 * sign-in failure into a Material alert dialog, choosing the title, message, button labels and
 * button actions from the portal's source and the exception type, and it logs most failures. The
 * other handlers pass the value on to view models, list adapters, a bottom sheet behavior or a
 * callback, or they start navigation, prompts and map updates. Both target and caseId are set once
 * at construction, so a pair that does not match fails with a ClassCastException on the first
 * change.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.map.AppUtilKt;
import common.LifecycleUtils;
import app.map.MapViewModel;
import coroutines.CoroutineLauncher;
import app.dialog.AlertDialogData;
import app.editing.BaseEditFragment;
import app.dialog.host.Event;
import app.gps.GpsDetailsViewModel;
import app.identify3.DroppedPinDetailsFragment;
import logging.Logger;
import navigation.ActionDirections;
import app.popup.coroutines.PopupDetailsFragment;
import app.map.support.PortalDescriptor;
import app.util.AppUtils;
import kotlin.jvm.internal.Ref.ObjectRef;
import settings.SignOutConfirmedAction;
import signin.SignInException;
import app.locationprofile.PromptForProfileNameContinuation;
import urls.MapUtils;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.favorites.FavoritesFragment;
import com.esri.fieldmaps.markup.MarkupLayersFragment;
import com.esri.fieldmaps.profile.SignInSettingsFragment;
import com.esri.fieldmaps.profile.SimulatedGpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.mapping.tools.bookmarks.BookmarksFragment;
import com.esri.mapping.tools.layers.LayersFragment;
import com.esri.popupui.PopupContainerFragment;
import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.net.UnknownHostException;
import java.security.InvalidParameterException;
import java.util.List;
import java.util.Objects;

/**
 * Observer shared by several screens; {@code caseId} selects which handler runs for {@code target}.
 */
public final class SwitchObserver implements Observer {
    /**
     * Selects the handler that onChanged runs. Values 0 through 17 each have their own case, and
     * any other value falls to the default handler, which sets the bottom-sheet peek height.
     */
    public final int caseId;
    /**
     * The object the selected handler works on. Its runtime type must match the cast in that case;
     * for example, caseId 4 needs a FavoritesFragment.FavoritesAdapter and caseId 17 needs a
     * Function1.
     */
    public final Object target;

    /**
     * Takes the target first and the caseId second, which is the reverse of the field order, so
     * callers must pass the arguments in that order.
     */
    public SwitchObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * The type of value depends on the case: SignInFailure for 0, Boolean for 2, 7, 10 and 12, a
     * List for 4, 6, 8, 11, 13 and 16, an AutoPanMode for 9, an Event for 17 and an Integer for
     * the default. Cases 1, 3, 5, 14 and 15 ignore the value and only react to the fact that it
     * changed.
     */
    @Override
    public final void onChanged(Object value) {
        switch (caseId) {
            case 0: {
                StartFragment fragment = (StartFragment) target;
                SignInFailure failure = (SignInFailure) value;
                // A null failure is ignored, so posting null to the observed data produces no
                // dialog and no log entry.
                if (failure != null) {
                    // These are the defaults before the failure is classified: a connection-error
                    // title, a not-responding message, Cancel as the negative label, and the
                    // default positive and negative actions. The branches below overwrite only the
                    // parts that differ.
                    Integer negativeText = R.string.cancel;
                    String title = ResourceStrings.getString(fragment, R.string.sign_in_error_connection_error,
                            "resources.getString(R.st\u2026n_error_connection_error)");
                    String message = ResourceStrings.getString(fragment, R.string.sign_in_error_not_responding,
                            "resources.getString(R.st\u2026_in_error_not_responding)");
                    // ObjectRef is used as a mutable holder, so each branch can replace the chosen
                    // action. The same two holder objects are passed to the button click handlers
                    // when the dialog is built.
                    ObjectRef positiveAction = new ObjectRef<>();
                    positiveAction.element = DefaultPositiveAction.INSTANCE;
                    ObjectRef negativeAction = new ObjectRef<>();
                    negativeAction.element = DefaultNegativeAction.INSTANCE;
                    PortalDescriptor portal = failure.portal;
                    // portalNegativeText is the negative label that several error branches copy
                    // into negativeText. It is Cancel for Online or Recent portals and null for
                    // any other case, and null means the dialog has no negative button.
                    Integer portalNegativeText;
                    int positiveText;
                    if (portal != null) {
                        PortalDescriptor.DescriptorSource.Online online = PortalDescriptor.DescriptorSource.Online.INSTANCE;
                        PortalDescriptor.DescriptorSource source = portal.source;
                        // Example: a failure from a Recent portal gets a re-enter positive button
                        // whose StartFragmentUpdate action receives that portal. A Url-sourced
                        // portal, or a missing portal, gets a plain OK button with the default
                        // action.
                        if (Objects.equals(source, online)
                                || Objects.equals(source, PortalDescriptor.DescriptorSource.Recent.INSTANCE)) {
                            positiveAction.element = new StartFragmentUpdate(fragment, portal);
                            positiveText = R.string.sign_in_error_reenter;
                            portalNegativeText = negativeText;
                        } else {
                            portalNegativeText = null;
                            positiveText = R.string.ok;
                        }
                    } else {
                        portalNegativeText = null;
                        positiveText = R.string.ok;
                    }
                    Exception exception = failure.exception;
                    // The exception is tested as a chain of instanceof checks in this order:
                    // AnonymousAccessDenied, UnsupportedPortalVersion (handled in the final else),
                    // InvalidCode, NotResponding, ErrorResult, and then the generic checks. An
                    // exception that matches an earlier type never reaches a later branch.
                    if (exception instanceof SignInException.AnonymousAccessDenied) {
                        title = ResourceStrings.getString(fragment, R.string.sign_in_error_title,
                                "resources.getString(R.string.sign_in_error_title)");
                        message = ResourceStrings.getString(fragment, R.string.sign_in_error_no_anonymous_access,
                                "resources.getString(R.st\u2026rror_no_anonymous_access)");
                        // Example: for an Online portal this dialog shows re-enter with
                        // StartFragmentUpdate and a Cancel button. For a Url portal it shows only
                        // OK, because portalNegativeText is null.
                        negativeText = portalNegativeText;
                    } else if (!(exception instanceof SignInException.UnsupportedPortalVersion)) {
                        // InvalidCode and NotResponding each set a re-enter button with their own
                        // action, replacing the choice based on the portal. Neither touches
                        // negativeText, so the default Cancel button stays even for portals that
                        // would otherwise get none.
                        if (exception instanceof SignInException.InvalidCode) {
                            title = ResourceStrings.getString(fragment, R.string.sign_in_error_invalid_code_title,
                                    "resources.getString(R.st\u2026error_invalid_code_title)");
                            message = ResourceStrings.getString(fragment, R.string.sign_in_error_invalid_code,
                                    "resources.getString(R.st\u2026gn_in_error_invalid_code)");
                            positiveAction.element = new StartFragmentError(fragment, exception);
                            positiveText = R.string.sign_in_error_reenter;
                        } else if (exception instanceof SignInException.NotResponding) {
                            title = ResourceStrings.getString(fragment, R.string.sign_in_error_connection_error,
                                    "resources.getString(R.st\u2026n_error_connection_error)");
                            message = ResourceStrings.getString(fragment, R.string.sign_in_error_not_responding,
                                    "resources.getString(R.st\u2026_in_error_not_responding)");
                            positiveAction.element = new StartFragmentFailure(fragment, exception);
                            positiveText = R.string.sign_in_error_reenter;
                        } else if (!(exception instanceof SignInException.ErrorResult)) {
                            // In the generic path, a cause of UnknownHostException produces a
                            // no-internet dialog with only an OK button and NoInternetAction,
                            // whatever the portal source is.
                            if (exception.getCause() instanceof UnknownHostException) {
                                title = ResourceStrings.getString(fragment, R.string.sign_in_error_unable_to_sign_in,
                                        "resources.getString(R.st\u2026_error_unable_to_sign_in)");
                                message = ResourceStrings.getString(fragment, R.string.no_internet_connection,
                                        "resources.getString(R.st\u2026g.no_internet_connection)");
                                positiveAction.element = NoInternetAction.INSTANCE;
                                negativeText = null;
                                positiveText = R.string.ok;
                            } else if (AppUtilKt.isPermissionDenied(exception)) {
                                title = ResourceStrings.getString(fragment, R.string.sign_in_error_title,
                                        "resources.getString(R.string.sign_in_error_title)");
                                message = ResourceStrings.getString(fragment, R.string.sign_in_error_permissions,
                                        "resources.getString(R.st\u2026ign_in_error_permissions)");
                                negativeText = portalNegativeText;
                            } else {
                                // The runtime-exception test is made once, and each check below
                                // casts again from this flag. The checks run in this order: not in
                                // Online, not in organization, insufficient user level,
                                // insufficient license, public account denied, SSL handshake, and
                                // application blocked. The first match sets the title and message.
                                boolean isRuntimeException = exception instanceof ArcGISRuntimeException;
                                ArcGISRuntimeException runtimeException;
                                if (isRuntimeException) {
                                    runtimeException = (ArcGISRuntimeException) exception;
                                } else {
                                    runtimeException = null;
                                }
                                boolean accountNotInOnline;
                                Throwable cause;
                                String causeMessage;
                                // A match needs error code 22 in the ARCGIS_RUNTIME domain and a
                                // non-null cause message containing both substrings. Because the
                                // && chain short-circuits, a null cause or null message yields
                                // false instead of throwing.
                                if (runtimeException != null && runtimeException.getErrorCode() == 22
                                        && runtimeException.getErrorDomain() == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
                                        && (cause = runtimeException.getCause()) != null
                                        && (causeMessage = cause.getMessage()) != null
                                        && causeMessage.contains("invalid_request")
                                        && causeMessage.contains("Unable to sign the user in. Please use create an account option.")) {
                                    accountNotInOnline = true;
                                } else {
                                    accountNotInOnline = false;
                                }
                                // This is the only generic outcome that replaces the negative
                                // button, with a Help label and a StartFragmentHelp action. It
                                // also skips the negativeText reset further down, so the Help
                                // label survives.
                                if (accountNotInOnline) {
                                    title = ResourceStrings.getString(fragment, R.string.sign_in_error_title,
                                            "resources.getString(R.string.sign_in_error_title)");
                                    message = ResourceStrings.getString(fragment, R.string.sign_in_error_account_not_in_agol,
                                            "resources.getString(R.st\u2026rror_account_not_in_agol)");
                                    negativeText = R.string.help;
                                    negativeAction.element = new StartFragmentHelp(fragment);
                                } else {
                                    ArcGISRuntimeException runtimeException1;
                                    if (isRuntimeException) {
                                        runtimeException1 = (ArcGISRuntimeException) exception;
                                    } else {
                                        runtimeException1 = null;
                                    }
                                    boolean accountNotInOrganization;
                                    Throwable cause1;
                                    String causeMessage1;
                                    if (runtimeException1 != null && runtimeException1.getErrorCode() == 22
                                            && runtimeException1.getErrorDomain() == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
                                            && (cause1 = runtimeException1.getCause()) != null
                                            && (causeMessage1 = cause1.getMessage()) != null
                                            && causeMessage1.contains("invalid_request")
                                            && causeMessage1.contains(
                                            "Joining this organization is supported by invitation only, you need to receive an invitation from the administrator.")) {
                                        // The organization check matches the invitation-only
                                        // sentence together with invalid_request, using the same
                                        // error code and domain guard as the check before it.
                                        accountNotInOrganization = true;
                                    } else {
                                        accountNotInOrganization = false;
                                    }
                                    if (accountNotInOrganization) {
                                        title = ResourceStrings.getString(fragment, R.string.sign_in_error_title,
                                                "resources.getString(R.string.sign_in_error_title)");
                                        message = ResourceStrings.getString(fragment, R.string.sign_in_error_account_not_in_organization,
                                                "resources.getString(R.st\u2026ount_not_in_organization)");
                                    } else {
                                        ArcGISRuntimeException runtimeException2;
                                        if (isRuntimeException) {
                                            runtimeException2 = (ArcGISRuntimeException) exception;
                                        } else {
                                            runtimeException2 = null;
                                        }
                                        boolean insufficientUserLevel;
                                        Throwable cause2;
                                        String causeMessage2;
                                        if (runtimeException2 != null && runtimeException2.getErrorCode() == 22
                                                && runtimeException2.getErrorDomain() == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
                                                && (cause2 = runtimeException2.getCause()) != null
                                                && (causeMessage2 = cause2.getMessage()) != null) {
                                            // Unlike its neighbours, this check needs only the
                                            // insufficient_user_level substring in the cause
                                            // message, with no invalid_request marker.
                                            insufficientUserLevel = causeMessage2.contains("insufficient_user_level");
                                        } else {
                                            insufficientUserLevel = false;
                                        }
                                        if (insufficientUserLevel) {
                                            title = ResourceStrings.getString(fragment, R.string.sign_in_error_title,
                                                    "resources.getString(R.string.sign_in_error_title)");
                                            message = ResourceStrings.getString(fragment, R.string.sign_in_error_user_level_error,
                                                    "resources.getString(R.st\u2026n_error_user_level_error)");
                                        } else {
                                            ArcGISRuntimeException runtimeException3;
                                            if (isRuntimeException) {
                                                runtimeException3 = (ArcGISRuntimeException) exception;
                                            } else {
                                                runtimeException3 = null;
                                            }
                                            boolean insufficientLicense;
                                            Throwable cause3;
                                            String causeMessage3;
                                            if (runtimeException3 != null && runtimeException3.getErrorCode() == 22
                                                    && runtimeException3.getErrorDomain() == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
                                                    && (cause3 = runtimeException3.getCause()) != null
                                                    && (causeMessage3 = cause3.getMessage()) != null) {
                                                // The license check matches this exact sentence.
                                                // When it matches, the dialog reuses the permissions
                                                // message that the permission-denied branch also
                                                // shows.
                                                insufficientLicense = causeMessage3.contains(
                                                        "You do not have sufficient user license type to access this application.");
                                            } else {
                                                insufficientLicense = false;
                                            }
                                            if (insufficientLicense) {
                                                title = ResourceStrings.getString(fragment, R.string.sign_in_error_title,
                                                        "resources.getString(R.string.sign_in_error_title)");
                                                message = ResourceStrings.getString(fragment, R.string.sign_in_error_permissions,
                                                        "resources.getString(R.st\u2026ign_in_error_permissions)");
                                            } else {
                                                ArcGISRuntimeException runtimeException4;
                                                if (isRuntimeException) {
                                                    runtimeException4 = (ArcGISRuntimeException) exception;
                                                } else {
                                                    runtimeException4 = null;
                                                }
                                                boolean publicAccountDenied;
                                                Throwable cause4;
                                                String causeMessage4;
                                                if (runtimeException4 != null && runtimeException4.getErrorCode() == 22
                                                        && runtimeException4.getErrorDomain() == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
                                                        && (cause4 = runtimeException4.getCause()) != null
                                                        && (causeMessage4 = cause4.getMessage()) != null
                                                        && causeMessage4.contains("public_account_access_denied")) {
                                                    publicAccountDenied = true;
                                                } else {
                                                    publicAccountDenied = false;
                                                }
                                                // Public-account denial is tested before the SSL
                                                // handshake check, so a runtime exception that
                                                // matches both shows the public-user message.
                                                if (publicAccountDenied) {
                                                    title = ResourceStrings.getString(fragment, R.string.sign_in_error_title,
                                                            "resources.getString(R.string.sign_in_error_title)");
                                                    message = ResourceStrings.getString(fragment, R.string.sign_in_error_public_user_error,
                                                            "resources.getString(R.st\u2026_error_public_user_error)");
                                                } else if (AppUtilKt.isSslHandshakeError(exception)) {
                                                    title = ResourceStrings.getString(fragment, R.string.sign_in_error_connection_error,
                                                            "resources.getString(R.st\u2026n_error_connection_error)");
                                                    message = ResourceStrings.getString(fragment, R.string.sign_in_error_certificate_error,
                                                            "resources.getString(R.st\u2026_error_certificate_error)");
                                                } else {
                                                    ArcGISRuntimeException runtimeException5;
                                                    if (isRuntimeException) {
                                                        runtimeException5 = (ArcGISRuntimeException) exception;
                                                    } else {
                                                        runtimeException5 = null;
                                                    }
                                                    boolean applicationBlocked;
                                                    Throwable cause5;
                                                    String causeMessage5;
                                                    if (runtimeException5 != null && runtimeException5.getErrorCode() == 22
                                                            && runtimeException5.getErrorDomain() == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
                                                            && (cause5 = runtimeException5.getCause()) != null
                                                            && (causeMessage5 = cause5.getMessage()) != null
                                                            && causeMessage5.contains("invalid_request")
                                                            && causeMessage5.contains("Access to this application has been blocked.")) {
                                                        applicationBlocked = true;
                                                    } else {
                                                        applicationBlocked = false;
                                                    }
                                                    // If none of the checks matched, the title and
                                                    // message keep the connection-error and
                                                    // not-responding defaults set at the start.
                                                    if (applicationBlocked) {
                                                        title = ResourceStrings.getString(fragment, R.string.sign_in_error_title,
                                                                "resources.getString(R.string.sign_in_error_title)");
                                                        message = ResourceStrings.getString(fragment,
                                                                R.string.sign_in_error_application_blocked,
                                                                "resources.getString(R.st\u2026rror_application_blocked)");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Every generic outcome except the Help case ends up with the
                                    // negative label that depends on the portal, replacing the
                                    // default Cancel.
                                    negativeText = portalNegativeText;
                                }
                            }
                        } else {
                            // ErrorResult is classified by its wrapped error field, not by
                            // getCause.
                            SignInException.ErrorResult errorResult = (SignInException.ErrorResult) exception;
                            if (errorResult.error instanceof UnknownHostException) {
                                // An unknown host on a Url-sourced portal is reported as an
                                // invalid URL; on any other source it is reported as a connection
                                // error. Both get re-enter with StartFragmentHostError, and the
                                // default Cancel label stays.
                                if (Objects.equals(portal != null ? portal.source : null,
                                        PortalDescriptor.DescriptorSource.Url.INSTANCE)) {
                                    title = ResourceStrings.getString(fragment, R.string.sign_in_error_invalid_url_title,
                                            "resources.getString(R.st\u2026_error_invalid_url_title)");
                                    message = ResourceStrings.getString(fragment, R.string.sign_in_could_not_connect,
                                            "resources.getString(R.st\u2026ign_in_could_not_connect)");
                                } else {
                                    title = ResourceStrings.getString(fragment, R.string.sign_in_error_connection_error,
                                            "resources.getString(R.st\u2026n_error_connection_error)");
                                    message = ResourceStrings.getString(fragment, R.string.sign_in_error_not_responding,
                                            "resources.getString(R.st\u2026_in_error_not_responding)");
                                }
                                positiveAction.element = new StartFragmentHostError(fragment, exception);
                                positiveText = R.string.sign_in_error_reenter;
                            } else {
                                title = ResourceStrings.getString(fragment, R.string.sign_in_error_connection_error,
                                        "resources.getString(R.st\u2026n_error_connection_error)");
                                // For other wrapped errors, the message is the certificate error
                                // when the error is an SSL handshake failure and the
                                // not-responding text otherwise.
                                if (AppUtilKt.isSslHandshakeError(errorResult.error)) {
                                    message = ResourceStrings.getString(fragment, R.string.sign_in_error_certificate_error,
                                            "{\n                      \u2026or)\n                    }");
                                } else {
                                    message = ResourceStrings.getString(fragment, R.string.sign_in_error_not_responding,
                                            "{\n                      \u2026ng)\n                    }");
                                }
                                // For a descriptor URL that MapUtils.isArcgisUrl accepts, the
                                // positive button chosen from the portal is kept and the negative
                                // label depends on the portal. Any other URL gets re-enter with
                                // StartFragmentConnectionError and keeps Cancel.
                                if (MapUtils.isArcgisUrl(errorResult.getDescriptor().url)) {
                                    negativeText = portalNegativeText;
                                } else {
                                    positiveAction.element = new StartFragmentConnectionError(fragment, exception);
                                    positiveText = R.string.sign_in_error_reenter;
                                }
                            }
                        }
                    } else {
                        // This is the UnsupportedPortalVersion case: a portal-version message, the
                        // positive button chosen from the portal, and the matching negative label.
                        title = ResourceStrings.getString(fragment, R.string.sign_in_error_title,
                                "resources.getString(R.string.sign_in_error_title)");
                        message = ResourceStrings.getString(fragment, R.string.sign_in_error_portal_version,
                                "resources.getString(R.st\u2026_in_error_portal_version)");
                        negativeText = portalNegativeText;
                    }
                    // A fragment without a context cannot build the dialog. In that case the
                    // handler throws InvalidParameterException instead of returning quietly.
                    Context context = fragment.getContext();
                    if (context == null) {
                        throw new InvalidParameterException();
                    }
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogStyle);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    // The holders themselves are passed rather than their current elements. That
                    // way the handlers receive whatever action the branches above finally stored.
                    builder.setPositiveButton(positiveText,
                            new com.esri.arcgisruntime.internal.security.DialogClickHandler(3, fragment, positiveAction));
                    // The dialog is stored in fragment.errorDialog before show is called, so the
                    // fragment holds a reference to the dialog that is currently displayed.
                    builder.setOnDismissListener(new StartFragmentDialogListener(fragment, 0));
                    // When negativeText is null the dialog shows only the positive button.
                    if (negativeText != null) {
                        builder.setNegativeButton(negativeText, new CopyDialogClickHandler(1, fragment, negativeAction));
                    }
                    (fragment.errorDialog = builder.create()).show();
                    // Connection problems are not logged.
                    if (!(exception instanceof SignInException.NotResponding)
                            && !(exception.getCause() instanceof UnknownHostException)) {
                        // The final message text is logged under the Authentication category, so
                        // the entry matches what the user was shown.
                        Logger.log(message, Logger.LogCategory.Authentication, 4);
                    }
                }
                return;
            }
            case 1: {
                // Copies the dropped point from the dropped-pin view model into the map view
                // model's selected geometry each time the observed data changes.
                DroppedPinDetailsFragment fragment = (DroppedPinDetailsFragment) target;
                fragment.getMapViewModel().selectedGeometry.setValue(fragment.getDroppedPinViewModel().droppedPoint);
                return;
            }
            case 2: {
                DroppedPinFragment fragment = (DroppedPinFragment) target;
                Boolean visible = (Boolean) value;
                // Mirrors the Boolean into showingDetailsState. A null value is passed on as null
                // rather than turned into false.
                fragment.getViewModel().showingDetailsState.setValue(visible);
                return;
            }
            case 3: {
                // Navigates to the record-audio screen through the bottom sheet controller.
                // Nothing happens if the helper or the controller is null.
                BaseEditFragment fragment = (EditFeatureFragment) target;
                ActionDirections directions = new ActionDirections(R.id.editFeatureFragment_to_recordAudioFragment_action);
                BottomSheetHelper bottomSheetHelper = fragment.bottomSheetHelper;
                if (bottomSheetHelper != null) {
                    BottomSheetFragment.BottomSheetController bottomSheetController = bottomSheetHelper.controller;
                    if (bottomSheetController != null) {
                        bottomSheetController.navigateTo(directions, true);
                    }
                }
                return;
            }
            case 4: {
                ListAdapter favoritesAdapter = (FavoritesFragment.FavoritesAdapter) target;
                List list = (List) value;
                // ListAdapter compares the submitted list with the current one and updates only
                // the rows that differ. The same pattern is repeated in cases 6, 8, 13 and 16 for
                // their own adapters.
                favoritesAdapter.submitList(list);
                return;
            }
            case 5: {
                GpsDetailsViewModel.LocationText locationText = (GpsDetailsViewModel.LocationText) target;
                // Refreshes the location text on every change. The value itself is not read.
                locationText.refresh();
                return;
            }
            case 6: {
                ListAdapter markupLayersAdapter = (MarkupLayersFragment.MarkupLayersAdapter) target;
                List list = (List) value;
                markupLayersAdapter.submitList(list);
                return;
            }
            case 7: {
                SignInSettingsFragment fragment = (SignInSettingsFragment) target;
                Boolean show = (Boolean) value;
                // Unboxing means a null Boolean throws a NullPointerException. True opens a yes/no
                // prompt whose sign-out choice runs SignOutConfirmedAction, and false does
                // nothing, so this handler never hides a prompt.
                if (show) {
                    String string = fragment.getResources().getString(R.string.signout_title);
                    String string1 = fragment.getResources().getString(R.string.signout_message);
                    String string2 = fragment.getResources().getString(R.string.sign_out);
                    String string3 = fragment.getResources().getString(R.string.cancel);
                    SignOutConfirmedAction onConfirm = new SignOutConfirmedAction(fragment);
                    AppUtils.showYesNoPrompt(fragment,
                            new AlertDialogData(string, string1, string2, string3, false, false, onConfirm, 112));
                }
                return;
            }
            case 8: {
                ListAdapter detailsAdapter = (SimulatedGpsDeviceDetailFragment.SimulatedGpsAttributesAdapter) target;
                List list = (List) value;
                detailsAdapter.submitList(list);
                return;
            }
            case 9: {
                ExtentPickerFragment fragment = (ExtentPickerFragment) target;
                LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) value;
                LocationDisplay locationDisplay = fragment.locationDisplay;
                // Starts the location display first if it is not running, so the auto-pan mode is
                // always applied to a started display. The field is read again after
                // startLocationDisplay.
                if (!locationDisplay.isStarted()) {
                    fragment.startLocationDisplay();
                }
                LocationDisplay locationDisplay1 = fragment.locationDisplay;
                locationDisplay1.setAutoPanMode(autoPanMode);
                return;
            }
            case 10: {
                TransformationPickerFragment fragment = (TransformationPickerFragment) target;
                Boolean isVisible = (Boolean) value;
                // When the value is true, the profile-name prompt is launched as a coroutine on
                // the main dispatcher within the fragment's lifecycle scope. False, like case 7,
                // does nothing, and null throws when unboxed.
                if (isVisible) {
                    LifecycleCoroutineScopeImpl scope = LifecycleUtils.getLifecycleScope(fragment);
                    CoroutineLauncher.launch(scope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, null,
                            new PromptForProfileNameContinuation(fragment, null), 2);
                }
                return;
            }
            case 11: {
                PlaceSearchFragment fragment = (PlaceSearchFragment) target;
                List items = (List) value;
                MainViewModel mainViewModel = null;
                MapViewModel mapViewModel = fragment.getSearchViewModel().getMapViewModel();
                // The list is stored only when the search view model's map view model is a
                // MainViewModel. Otherwise the items are dropped without error.
                if (mapViewModel instanceof MainViewModel) {
                    mainViewModel = (MainViewModel) mapViewModel;
                }
                if (mainViewModel != null) {
                    mainViewModel.listItems = items;
                }
                return;
            }
            case 12: {
                BookmarksFragment fragment = (BookmarksFragment) target;
                Boolean applyInsets = (Boolean) value;
                BottomSheetHelper bottomSheetHelper = fragment.bottomSheetHelper;
                // Forwards the inset flag to the bottom sheet's own view model through its
                // controller. It is skipped when either the helper or the controller is missing.
                BottomSheetFragment.BottomSheetController bottomSheetController =
                        bottomSheetHelper != null ? bottomSheetHelper.controller : null;
                if (bottomSheetController != null) {
                    boolean booleanValue = applyInsets;
                    bottomSheetController.fragment.getViewModel().applyInsets.setValue(booleanValue);
                }
                return;
            }
            case 13: {
                ListAdapter layersAdapter = (LayersFragment.LayersAdapter) target;
                List list = (List) value;
                layersAdapter.submitList(list);
                return;
            }
            case 14: {
                PopupContainerFragment fragment = (PopupContainerFragment) target;
                // Pushes the popup view model's current title and subtitle back into its header
                // whenever the observed data changes. The emitted value itself is ignored.
                fragment.getPopupViewModel().updateHeader(fragment.getPopupViewModel().getTitle().getValue(),
                        fragment.getPopupViewModel().getSubtitle().getValue());
                return;
            }
            case 15: {
                PopupDetailsFragment fragment = (PopupDetailsFragment) target;
                RecyclerView recyclerView = fragment.detailsRecyclerView;
                // Scrolls the details list to the top before refreshing it, so new details start
                // at their first row. Visibility is updated last, after the refresh.
                recyclerView.scrollToPosition(0);
                fragment.getPopupViewModel().refreshDetails();
                fragment.updateDetailsVisibility();
                return;
            }
            case 16: {
                ListAdapter relatedElementsAdapter = (RelatedElementsFragment.RelatedElementsAdapter) target;
                List list = (List) value;
                relatedElementsAdapter.submitList(list);
                return;
            }
            case 17: {
                kotlin.jvm.functions.Function1 onEventUnhandledContent = (kotlin.jvm.functions.Function1) target;
                Event event = (Event) value;
                if (event != null) {
                    Object content = null;
                    // Content is delivered only the first time the event is seen.
                    if (!event.handled) {
                        // The event is marked handled before the callback is invoked. Delivering
                        // the same Event object again, for example after a new observer attaches,
                        // therefore yields no content.
                        event.handled = true;
                        content = event.content;
                    }
                    // An unhandled event whose content is null is still marked handled, but the
                    // callback is not invoked.
                    if (content != null) {
                        onEventUnhandledContent.invoke(content);
                    }
                }
                return;
            }
            default: {
                BottomSheetFragment fragment = (BottomSheetFragment) target;
                Integer peekHeight = (Integer) value;
                BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = fragment.bottomSheetBehavior;
                int intValue = peekHeight;
                int topMargin = 0;
                // On large screens the container's top margin is added to the peek height. For
                // example, a peek height of 200 with a top margin of 48 sets 248, while on other
                // screens 200 is set unchanged.
                if (fragment.isLargeScreen()) {
                    View view = fragment.bottomSheetContainerView;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams =
                            layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                    // Layout params that are not MarginLayoutParams leave topMargin at 0. A null
                    // Integer value throws a NullPointerException when it is unboxed above.
                    if (marginLayoutParams != null) {
                        topMargin = marginLayoutParams.topMargin;
                    }
                }
                bottomSheetBehavior.setPeekHeight(topMargin + intValue);
                return;
            }
        }
    }
}
