package app.map.support;

import app.dialog.host.Result;

import kotlin.Unit;

/**
 * Contract that queries records by display name and command, returning Unit or a PortalError, and
 * that reports a status.
 */
public interface RelatedRecordsSource {
    Result<Unit, PortalError> queryRecords(String displayName, LaunchRequest.Command options);

    HandlerResult getStatus();
}
