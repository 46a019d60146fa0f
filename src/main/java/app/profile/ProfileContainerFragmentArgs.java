/*
 * Navigation arguments for the profile container, made of one fragmentId destination that defaults
 * to the profile fragment. fromBundle reads it from a bundle. equals, hashCode and toString all
 * work on that single field, so two instances with the same id are equal.
 */
package app.profile;

import android.os.Bundle;

import com.esri.fieldmaps.beta.R;

public final class ProfileContainerFragmentArgs implements androidx.navigation.NavArgs {
    public final int fragmentId;

    public ProfileContainerFragmentArgs() {
        // The no-argument form uses R.id.profile_fragment, the same default that fromBundle falls
        // back to.
        this(R.id.profile_fragment);
    }

    public ProfileContainerFragmentArgs(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public static final ProfileContainerFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so that values stored in the bundle unpack with
        // this class's loader.
        bundle.setClassLoader(ProfileContainerFragmentArgs.class.getClassLoader());
        // A bundle without the "fragmentId" key yields the profile fragment id.
        int fragmentId = bundle.containsKey("fragmentId") ? bundle.getInt("fragmentId") : R.id.profile_fragment;
        return new ProfileContainerFragmentArgs(fragmentId);
    }

    @Override
    public final int hashCode() {
      return Integer.hashCode(fragmentId);
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ProfileContainerFragmentArgs)) return false;
      ProfileContainerFragmentArgs profileContainerFragmentArgs = (ProfileContainerFragmentArgs) other;
      return fragmentId == profileContainerFragmentArgs.fragmentId;
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ProfileContainerFragmentArgs(");
      sb.append("fragmentId=");
      sb.append(fragmentId);
      sb.append(")");
      String read = sb.toString();
      return read;
    }

    public static final class Defaults {
    }

    /**
     * The companion object holds nothing; Defaults is empty.
     */
    public static final Defaults Companion = new Defaults();
}
