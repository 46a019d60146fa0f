// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalUser.
package com.esri.arcgisruntime.portal;

public class PortalUser {
}
