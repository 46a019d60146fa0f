// Stand-in for a mapping-SDK-internal type under the name R8 gave it: the app's merged dispatchers
// implement or call it in their SDK branches. The SDK stand-in never calls them, so only the
// members those branches use are here.
// (Indoor positioning data: c_2 is told each update time and its beacons.)
package com.esri.arcgisruntime.internal.location.indoors;

import java.util.Calendar;
import java.util.List;

public class d_2 {
    public interface c_2 {
        void a(Calendar calendar, List list);
    }
}
