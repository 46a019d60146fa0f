// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalGroup.
package com.esri.arcgisruntime.portal;

public class PortalGroup {
}
