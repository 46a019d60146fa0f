/*
 * Each wrapped image's close decrements the owner's open count under the owner's lock; once the
 * owner is flagged closed and the count reaches zero, the owner is closed.
 */
package app.callbacks;

public final class ImageCloseListener implements TrackingItem.CloseListener {

  public final ImageReaderWrapper owner;

  public ImageCloseListener(ImageReaderWrapper imageReaderWrapper){
    owner = imageReaderWrapper;
  }

  @Override
  public final void onImageClosed(LocationProviderManager image){
    ImageReaderWrapper owner = this.owner;
    synchronized(owner.lock){
      owner.openCount-=1;
      if(owner.closed && owner.openCount==0){
        owner.close();
      }
    }
  }
}
