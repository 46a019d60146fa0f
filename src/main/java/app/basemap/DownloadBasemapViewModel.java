package app.basemap;

import androidx.lifecycle.ViewModel;

import app.items.PortalItemAdapter;

import od.q_2;

import yd.l_2;

/**
 * Holds the repository and callbacks set by the owner. Every field is null until assigned.
 */
public final class DownloadBasemapViewModel extends ViewModel {
    public PortalItemAdapter repository;
    public yd.a_2<Boolean> isConnected;
    public l_2<? super Boolean, q_2> onConfirm;
    public yd.a_2<q_2> onCancel;
}
