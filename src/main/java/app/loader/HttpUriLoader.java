/*
 * Routes http and https Uris to a GlideUrl loader. handles checks the scheme, and buildLoadData
 * rewraps the Uri's string form as a GlideUrl and returns whatever the wrapped loader builds.
 * HttpUriFactory wires it to the multi factory's GlideUrl-to-InputStream loader.
 */
package app.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class HttpUriLoader<Data> implements ModelLoader {

  /**
   * The lookup is case-sensitive, so only these exact lowercase schemes match.
   */
  public static final Set<String> supportedSchemes =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  @SuppressWarnings("PMD.LinguisticNaming")
  @Override
  public LoadData<Data> buildLoadData(Object uri, int width, int height, Options options) {
    return glideUrlLoader.buildLoadData(new GlideUrl(((Uri) uri).toString()), width, height, options);
  }

  @Override
  public boolean handles(Object uri) {
    // A Uri without a scheme gives null, which the set does not contain, so that Uri is refused.
    return supportedSchemes.contains(((Uri) uri).getScheme());
  }

  /** Factory for {@link HttpUriLoader}. */
  public static final class HttpUriFactory implements ModelLoaderFactory<Uri, InputStream> {
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // Nothing to release.
    }
  }

  public final ModelLoader<GlideUrl, Data> glideUrlLoader;

  public HttpUriLoader(ModelLoader<GlideUrl, Data> glideUrlLoader) {
    this.glideUrlLoader = glideUrlLoader;
  }
}
