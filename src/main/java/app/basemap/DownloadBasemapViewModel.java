/*
 * Holds a portal item adapter, a connectivity check and confirm and cancel callbacks as public
 * mutable fields; it has no logic, so callers must assign them before use.
 */
package app.basemap;

import androidx.lifecycle.ViewModel;

import app.items.PortalItemAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DownloadBasemapViewModel extends ViewModel {
    public PortalItemAdapter repository;
    public kotlin.jvm.functions.Function0<Boolean> isConnected;
    public Function1<? super Boolean, Unit> onConfirm;
    public kotlin.jvm.functions.Function0<Unit> onCancel;
}
