/*
 * Adapts string paths to a Uri-based loader. buildLoadData turns the string into a Uri, falling
 * back to a file Uri when there is no scheme, and returns whatever the wrapped loader builds for
 * it with the same size and options. Each nested factory builds one adapter around the Uri loader
 * that the multi factory supplies for its data type, so the same path logic serves streams, asset
 * file descriptors and parcel file descriptors.
 */
package app.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class FilePathLoader<Data> implements ModelLoader {

  /**
   * Does the real loading once the path is a Uri, and its handles decides whether any load happens
   * at all.
   */
  public final ModelLoader<Uri, Data> uriLoader;

  public FilePathLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Override
  public boolean handles(Object path) {
    String filePath = (String) path;
    // Accepts every path. Empty strings, and Uris the wrapped loader refuses, are turned away
    // later by buildLoadData returning null.
    return true;
  }

  @Override
  public LoadData<Data> buildLoadData(Object path, int width, int height, Options options) {

    // Absolute paths and strings without a scheme are treated as files.
    Uri uri;
    // TextUtils.isEmpty is true for null as well as "", so both end with a null result.
    if (TextUtils.isEmpty((String) path)) {
      uri = null;
    } else {
      if (((String) path).charAt(0) == '/') {
        uri = Uri.fromFile(new File((String) path));
      } else {
        uri = Uri.parse((String) path);
        if (uri.getScheme() == null) {
          uri = Uri.fromFile(new File((String) path));
        }
      }
    }

    return (uri != null && uriLoader.handles(uri))
        ? uriLoader.buildLoadData(uri, width, height, options)
        : null;
  }

  /** Loads an {@link AssetFileDescriptor} from a file path. */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<String, AssetFileDescriptor> {

    @Override
    public ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new FilePathLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /** Loads a {@link InputStream} from a file path. */
  public static final class StreamFactory implements ModelLoaderFactory<String, InputStream> {

    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new FilePathLoader<>(multiFactory.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /** Loads a {@link ParcelFileDescriptor} from a file path. */
  public static final class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<String, ParcelFileDescriptor> {

    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new FilePathLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }
}
