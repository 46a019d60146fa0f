/*
 * Turns integer resource ids into android.resource Uris and delegates to a Uri loader for the
 * actual data. buildLoadData looks up the id's package, type and entry names through the shared
 * Resources. On an unknown id it logs a warning and returns null instead of loading. Four
 * factories each keep the Resources passed to them; three wrap the multi factory's Uri loader for
 * their data type, and the Uri factory wraps the identity loader, so its result is the Uri itself.
 */
package app.loader;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** A model loader that turns resource ids into {@code android.resource} URIs and hands them to a URI loader. */
public final class ResourceLoader<Data> implements ModelLoader {

  public final Resources resources;
  /**
   * Receives the built Uri directly. Unlike in the file-path adapter, its handles is not consulted
   * first.
   */
  public final ModelLoader<Uri, Data> uriLoader;

  // Public API.
  //noinspection WeakerAccess
  public ResourceLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
    this.resources = resources;
    this.uriLoader = uriLoader;
  }

  @Override
  public boolean handles(Object model) {
    Integer resourceId = (Integer) model;
    // Every id is accepted here, and an id that does not resolve is caught in buildLoadData.
    return true;
  }

  @Override
  public LoadData<Data> buildLoadData(Object model, int width, int height, Options options) {
    Uri uri = null;
    try {
      uri = Uri.parse("android.resource://" +
          resources.getResourcePackageName((Integer) model)
          + '/' + resources.getResourceTypeName((Integer) model)
          + '/' + resources.getResourceEntryName((Integer) model));
    } catch (Resources.NotFoundException e) {
      // The warning is written only if WARN logging is enabled for this tag, and either way uri
      // stays null.
      if (Log.isLoggable("ResourceLoader", Log.WARN)) {
        Log.w("ResourceLoader", "Received invalid resource id: " + model, e);
      }
    }

    // A null LoadData tells the caller this loader has nothing for the id.
    return uri != null ? uriLoader.buildLoadData(uri, width, height, options) : null;
  }

  // Public API.
  public static final class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
    public final Resources resources;

    public ParcelFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new ResourceLoader<>(resources, multiFactory.build(Uri.class,
          ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }

  }

  /** Factory for loading {@link AssetFileDescriptor}s from Integer resource ids. */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
    public final Resources resources;

    public AssetFileDescriptorFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new ResourceLoader<>(resources, multiFactory.build(Uri.class,
          AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /** Factory for loading {@link InputStream}s from Integer resource ids. */
  public static final class StreamFactory implements ModelLoaderFactory<Integer, InputStream> {
    public final Resources resources;

    public StreamFactory(Resources resources) {
      this.resources = resources;
    }

    @Override
    public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory)  {
      return new ResourceLoader<>(resources, multiFactory.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  /** Factory for loading {@link Uri}s from Integer resource ids. */
  public static final class ResourceUriFactory implements ModelLoaderFactory<Integer, Uri> {
    public final Resources resources;

    public ResourceUriFactory(Resources resources) {
      this.resources = resources;
    }
    @Override
    public ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
      // Uses the raw identity loader, so the Uri built in buildLoadData is both the loaded data
      // and the source of its cache key.
      IdentityModelLoader identityLoader = IdentityModelLoader.instance;
      return new ResourceLoader<>(resources, identityLoader);
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }
}
