package com.esri.browse.ondemand;

import od.q_2;

import app.util.AppUtils;

import yd.a_2;

import zd.k_2;

public final class NavigateUpAction extends k_2 implements a_2 {
    public final DownloadMapAreaFragment fragment;

    public NavigateUpAction(DownloadMapAreaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Runs with no arguments. It looks up the fragment's navigation controller, calls its p() and
     * always returns q_2.a.
     */
    @Override
    public final Object s() {
        DownloadMapAreaFragment fragment = this.fragment;
        AppUtils.findNavController(fragment).p();
        return q_2.a;
    }
}
