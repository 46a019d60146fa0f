package app.map.support;

import app.dialog.host.Result;

import kotlinbase.Unit2;

public interface RelatedRecordsSource {
    /**
     * Failure is reported as a PortalError inside the Result rather than thrown.
     */
    Result<Unit2, PortalError> queryRecords(String displayName, LaunchRequest.Command options);

    HandlerResult getStatus();
}
