// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalInfo.
package com.esri.arcgisruntime.portal;

public class PortalInfo {
}
