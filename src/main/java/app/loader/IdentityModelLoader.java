/*
 * Passes a model through unchanged as its own data. The loader accepts every model and pairs it
 * with a cache key built from the model and with a fetcher that hands the same object straight
 * back. One loader instance is shared by all model types, and the factory returns that instance
 * rather than creating new ones.
 */
package app.loader;

import com.bumptech.glide.Priority;

import app.cache.key.ObjectKey;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.data.DataFetcher;

/** Simple loader that just wraps provided models so that they can be input into a Glide request. */
public final class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {

  // Public API.
  @Deprecated
  public IdentityModelLoader() {
    // Do nothing.
  }

  @Override
  public boolean handles(Model model) {
    return true;
  }

  @Override
  public LoadData<Model> buildLoadData(
      Model model, int width, int height, Options options) {
    // The key comes from the model alone, so width, height and options never affect caching for
    // this loader.
    return new LoadData<>(new ObjectKey(model), new IdentityDataFetcher<>(model));
  }

  // Public API.
  //noinspection WeakerAccess
  public static final class IdentityFactory<Model>
      implements ModelLoaderFactory<Model, Model> {

    public static final IdentityFactory<?> instance = new IdentityFactory<>();

    @Deprecated
    public IdentityFactory() {
      // Do nothing.
    }

    @SuppressWarnings("unchecked")
    @Override
    public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
      // This is an unchecked cast of the shared loader, which holds no per-type state, so the same
      // object is returned for every Model type.
      return (ModelLoader<Model, Model>) IdentityModelLoader.instance;
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  public static final IdentityModelLoader<?> instance = new IdentityModelLoader<>();

  /** Wraps a given model in an {@link DataFetcher}. */
  public static final class IdentityDataFetcher<Model> implements DataFetcher<Model> {
    public final Model model;

    public IdentityDataFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Model> callback) {
      // Delivers the model at once on the calling thread, since there is nothing to load, cancel
      // or release.
      callback.onDataReady(model);
    }

    @Override
    public Class<Model> getDataClass() {
      // Returns the model's runtime class, which may be a concrete subclass rather than its
      // declared type. A null model would throw here.
      return (Class<Model>) model.getClass();
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
