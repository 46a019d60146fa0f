package com.esri.fieldmaps.editing.velmeza.models;

import od.q_2;

import qe.d_2;

import yd.l_2;

import zd.k_2;

/**
 * Sets two flags on the Json builder. It runs once, when VelmeZaDefinition.json is created.
 */
public final class JsonConfig extends k_2 implements l_2 {

    public static final JsonConfig INSTANCE = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public final Object j(final Object o) {
        d_2 builder = (d_2) o;
        builder.c = false;
        builder.d = true;
        return q_2.a;
    }
}
