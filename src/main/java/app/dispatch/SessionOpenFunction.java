/*
 * Wraps a deferred session open as a step in an asynchronous transform chain. apply ignores its
 * input and opens the captured session on the stored camera device, setup and surfaces, then
 * returns that operation's AsyncResult.
 */
package app.dispatch;

import android.hardware.camera2.CameraDevice;

import c0.AsyncTransform;
import oc.AsyncResult;
import v.SessionSetup;

import java.util.List;

public final class SessionOpenFunction implements AsyncTransform {
    public final CaptureSessionImpl session;
    public final CameraDevice cameraDevice;
    public final SessionSetup config;
    public final List surfaces;

    public SessionOpenFunction(CaptureSessionImpl session, CameraDevice cameraDevice, SessionSetup config, List surfaces) {
        this.session = session;
        this.cameraDevice = cameraDevice;
        this.config = config;
        this.surfaces = surfaces;
    }

    @Override
    public final AsyncResult apply(Object object) {
        CameraDevice cameraDevice = this.cameraDevice;
        SessionSetup config = this.config;
        return CaptureSessionImpl.openSessionDeferred(session, cameraDevice, config, surfaces);
    }
}
