// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalItem.
package com.esri.arcgisruntime.portal;

public class PortalItem {
}
