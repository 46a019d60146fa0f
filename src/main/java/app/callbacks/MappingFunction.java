/*
 * A Mapper whose kind selects one of two functions: kind 0 ignores its Void input and returns the
 * stored CameraXHolder, while every other kind treats target as a DownloadableItem and returns
 * whether its current state value is DOWNLOADING.
 */
package app.callbacks;

import app.functions.Mapper;
import app.items.DownloadableItem;

public final class MappingFunction implements Mapper {

  public final int kind;

  public final Object target;

  public MappingFunction(Object target, int kind){
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object apply(Object message){
    switch(kind){
      case 0: {
        CameraXHolder camera = (CameraXHolder) target;
        Void ignored = (Void) message;
        return camera;
      }
      default: {
        DownloadableItem dataItem = (DownloadableItem) target;
        DownloadableItem.DownloadState downloadState = (DownloadableItem.DownloadState) message;
        return dataItem.state.getValue() == DownloadableItem.DownloadState.DOWNLOADING;
      }
    }
  }
}
