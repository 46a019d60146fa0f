/*
 * Binds the sign-in settings layout, with a toolbar that navigates up and a text showing the
 * current user's portal URL.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.esri.account.User;

import app.databinding4.SignInSettingsFragmentBinding;
import app.session2.SessionManager;

/**
 * Developer screen of the sign-in settings: shows the portal the signed-in user signs in to
 * (empty while nobody is signed in).
 */
public final class SignInSettingsFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SignInSettingsFragmentBinding binding = SignInSettingsFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The arrow goes up one level in the navigation rather than through the back dispatcher.
        binding.toolbar.setNavigationOnClickListener(view -> FragmentKt.findNavController(this).navigateUp());
        User user = SessionManager.INSTANCE.currentUser();
        // Read once when the view is made, so a later sign-in or sign-out does not change the
        // text.
        binding.portalUrlText.setText(user != null ? user.portalUrl : null);
        return binding.getRoot();
    }
}
