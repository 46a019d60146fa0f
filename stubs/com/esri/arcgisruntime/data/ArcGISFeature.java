// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ArcGISFeature.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.SimpleFuture;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.ArcGISRuntimeException;

/** A feature of a service or geodatabase table; its attachments are kept with it in memory. */
public final class ArcGISFeature extends Feature implements Loadable {
  final List<Attachment> attachments = new ArrayList<>();

  ArcGISFeature(FeatureTable table, Map<String, Object> attributes, Geometry geometry) {
    super(table, attributes, geometry);
  }

  @Override
  public ArcGISFeatureTable getFeatureTable() {
    return (ArcGISFeatureTable) featureTable;
  }

  public boolean canEditAttachments() {
    return featureTable != null && featureTable.canEditAttachments();
  }

  public boolean canUpdateGeometry() {
    return featureTable != null && featureTable.isEditable();
  }

  public ListenableFuture<List<Attachment>> fetchAttachmentsAsync() {
    return SimpleFuture.of(new ArrayList<>(attachments));
  }

  public ListenableFuture<Attachment> addAttachmentAsync(byte[] data, String contentType, String name) {
    Attachment a = new Attachment(nextAttachmentId(), name, contentType, data);
    attachments.add(a);
    return SimpleFuture.of(a);
  }

  public ListenableFuture<Void> updateAttachmentAsync(Attachment attachment, String name, String contentType, byte[] data) {
    int i = attachments.indexOf(attachment);
    if (i >= 0) {
      attachments.set(i, new Attachment(attachment.getId(), name, contentType, data));
    }
    return SimpleFuture.of(null);
  }

  public ListenableFuture<Void> deleteAttachmentAsync(Attachment attachment) {
    attachments.remove(attachment);
    return SimpleFuture.of(null);
  }

  public ListenableFuture<Void> deleteAttachmentsAsync(List<Attachment> list) {
    attachments.removeAll(list);
    return SimpleFuture.of(null);
  }

  private long nextAttachmentId() {
    long max = 0;
    for (Attachment a : attachments) {
      max = Math.max(max, a.getId());
    }
    return max + 1;
  }

  // Features arrive from the stand-in's tables complete, so they count as loaded.
  @Override
  public LoadStatus getLoadStatus() {
    return LoadStatus.LOADED;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return null;
  }

  @Override
  public void loadAsync() {
  }

  @Override
  public void retryLoadAsync() {
  }

  @Override
  public void cancelLoad() {
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    listener.run();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return false;
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return false;
  }

  /** Lets go of the feature; the stand-in holds nothing to release. */
  public void close() {
  }

  /**
   * Relates this feature to [feature] through the relationship both tables share (the same id):
   * this feature's key field takes the other feature's key value.
   */
  public void relateFeature(ArcGISFeature feature) {
    ArcGISFeatureTable mine = getFeatureTable();
    ArcGISFeatureTable other = feature.getFeatureTable();
    if (mine == null || other == null) {
      return;
    }
    for (com.esri.arcgisruntime.arcgisservices.RelationshipInfo info : mine.getRelationshipInfos()) {
      for (com.esri.arcgisruntime.arcgisservices.RelationshipInfo otherInfo : other.getRelationshipInfos()) {
        if (info.getId() == otherInfo.getId()) {
          getAttributes().put(info.getKeyField(), feature.getAttributes().get(otherInfo.getKeyField()));
          return;
        }
      }
    }
  }

  /** The feature's subtype; the stand-in's tables define no subtypes, so there is none. */
  public FeatureSubtype getFeatureSubtype() {
    return null;
  }
}
