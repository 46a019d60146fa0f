package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.esri.fieldmaps.beta.R;

import app.databinding4.ProfileContainerFragmentBinding;

/**
 * Hosts the profile navigation (profile_navigation) in its own navigation host. Its fragmentId
 * argument names the screen or action to open first; the default is the profile screen.
 */
public final class ProfileContainerFragment extends Fragment {

    /** The inner navigation's controller, once its host is made. */
    public NavController navController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProfileContainerFragmentBinding binding = ProfileContainerFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null || getChildFragmentManager().findFragmentById(R.id.profileNavHost) != null) {
            return;
        }
        NavHostFragment host = NavHostFragment.create(R.xml.profile_navigation);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.profileNavHost, host)
                .setPrimaryNavigationFragment(host)
                .commitNow();
        navController = host.getNavController();
        Bundle arguments = getArguments();
        int fragmentId = arguments != null ? arguments.getInt("fragmentId", R.id.profile_fragment) : R.id.profile_fragment;
        if (fragmentId != R.id.profile_fragment) {
            NavController navController = host.getNavController();
            navController.navigate(fragmentId);
        }
    }
}
