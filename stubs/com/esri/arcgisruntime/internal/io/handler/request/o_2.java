// Stand-in for a mapping-SDK-internal type under the name R8 gave it: the app's merged dispatchers
// implement or call it in their SDK branches. The SDK stand-in never calls them, so only the
// members those branches use are here.
// (Request handler: b_2 is told each a_2 listener to add.)
package com.esri.arcgisruntime.internal.io.handler.request;

public class o_2 {
    public interface a_2 {
    }

    public interface b_2 {
        void a(a_2 listener);
    }

    /** Tells the handler that a credential changed; the stand-in's requests are not re-sent. */
    public static void a(o_2 handler, com.esri.arcgisruntime.security.Credential.CredentialChangedEvent event) {
    }
}
