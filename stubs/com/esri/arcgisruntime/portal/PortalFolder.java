// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalFolder.
package com.esri.arcgisruntime.portal;

public class PortalFolder {
}
