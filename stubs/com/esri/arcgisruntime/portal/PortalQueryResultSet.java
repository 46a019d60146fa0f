// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalQueryResultSet.
package com.esri.arcgisruntime.portal;

public class PortalQueryResultSet {
}
