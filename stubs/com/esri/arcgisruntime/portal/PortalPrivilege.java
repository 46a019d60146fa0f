// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalPrivilege.
package com.esri.arcgisruntime.portal;

/** A privilege of the form realm:role:type, e.g. "features:user:edit". */
public final class PortalPrivilege {
  public enum Realm {
    FEATURES, MARKETPLACE, OPEN_DATA, PORTAL, PREMIUM, UNKNOWN
  }

  public enum Role {
    ADMIN, PUBLISHER, USER, UNKNOWN
  }

  public enum Type {
    EDIT, FULL_EDIT, CREATE_ITEM, SHARE_TO_GROUP, JOIN_GROUP, GEOCODE, CREATE_UPDATE_CAPABLE_GROUP, VIEW_TRACKS, UNKNOWN,
    SHARE_TO_ORG, SHARE_TO_PUBLIC
  }

  private final String text;

  PortalPrivilege(String text) {
    this.text = text;
  }

  private String part(int i) {
    String[] parts = text.split(":");
    return i < parts.length ? parts[i] : "";
  }

  public Realm getRealm() {
    switch (part(0)) {
      case "features":
        return Realm.FEATURES;
      case "portal":
        return Realm.PORTAL;
      case "premium":
        return Realm.PREMIUM;
      case "marketplace":
        return Realm.MARKETPLACE;
      case "opendata":
        return Realm.OPEN_DATA;
      default:
        return Realm.UNKNOWN;
    }
  }

  public Role getRole() {
    switch (part(1)) {
      case "admin":
        return Role.ADMIN;
      case "publisher":
        return Role.PUBLISHER;
      case "user":
        return Role.USER;
      default:
        return Role.UNKNOWN;
    }
  }

  public Type getType() {
    switch (part(2)) {
      case "edit":
        return Type.EDIT;
      case "fullEdit":
        return Type.FULL_EDIT;
      case "createItem":
        return Type.CREATE_ITEM;
      case "shareToGroup":
        return Type.SHARE_TO_GROUP;
      case "joinGroup":
        return Type.JOIN_GROUP;
      case "geocode":
        return Type.GEOCODE;
      case "createUpdateCapableGroup":
        return Type.CREATE_UPDATE_CAPABLE_GROUP;
      case "viewTracks":
        return Type.VIEW_TRACKS;
      case "shareToOrg":
        return Type.SHARE_TO_ORG;
      case "shareToPublic":
        return Type.SHARE_TO_PUBLIC;
      default:
        return Type.UNKNOWN;
    }
  }

  @Override
  public String toString() {
    return text;
  }
}
