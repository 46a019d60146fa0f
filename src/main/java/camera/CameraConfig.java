package camera;

import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.o0_2;
import androidx.camera.core.impl.v0_2;
import androidx.camera.core.impl.v_2;

/** A config that wraps another {@link v_2} instance. */
public class CameraConfig implements v0_2 {

  public final v_2 config;

  /**
   * Constructs this instance from another {@link v_2} instance.
   *
   * @param config another config
   */
  public CameraConfig(v_2 config) {
    this.config = config;
  }

  @Override
  public final v_2 k() {
    // Returns the same instance passed to the constructor.
    return config;
  }

  /** Builder for a {@link CameraConfig}. */
  public static final class Builder implements z.v_2<CameraConfig> {

    public final o0_2 options = o0_2.z();

    /**
     * Creates a new Builder and registers an {@link InitCallback} holding it on the given config.
     *
     * @param config The config to register the callback on.
     * @return The new {@link CameraConfig.Builder}.
     */
    public static CameraConfig.Builder fromCameraConfig(v_2 config) {
      CameraConfig.Builder builder = new CameraConfig.Builder();
      // Registers an InitCallback of kind 0. The config holds the builder through it, and the
      // builder is returned with no options set.
      config.c(new InitCallback(0,builder,config));
      return builder;
    }

    @Override
    public final n0_2 b() {
      throw null;
    }
  }
}
