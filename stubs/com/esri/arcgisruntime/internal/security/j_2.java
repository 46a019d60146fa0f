// Stand-in for a mapping-SDK-internal type under the name R8 gave it: the app's merged dispatchers
// implement or call it in their SDK branches. The SDK stand-in never calls them, so only the
// members those branches use are here.
// (Authentication request: d(request, listener) adds a listener to it.)
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.internal.io.handler.request.o_2;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final List<o_2.a_2> listeners = new ArrayList<>();

    public static void d(j_2 request, o_2.a_2 listener) {
        request.listeners.add(listener);
    }
}
