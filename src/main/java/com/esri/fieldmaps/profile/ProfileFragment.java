/*
 * Shows the settings list and turns the view model's navigation events into moves along the
 * profile navigation. onCreateView binds ProfileViewModel to the layout, fills the list from
 * getSettingsList through ProfileItemAdapter, and navigates by one action id per row's event.
 * Before navigating, the collection row first stores the user's settings in the activity-scoped
 * ProfileSharedViewModel. Every observer uses the view lifecycle owner, so they all end with the
 * view.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.esri.fieldmaps.beta.R;

import app.databinding4.ProfileFragmentBinding;
import app.dialog.host.Event;
import app.dialog.host.EventKt;
import app.profile.ProfileItemAdapter;
import app.profile.ProfileViewModel;
import app.profile.ProfileSharedViewModel;
import app.map.AudioStorage;
import kotlin.Unit;

/**
 * The profile screen, first of the profile navigation: the signed-in user and the settings rows
 * (collection, location, units, cellular data, troubleshooting, about, sign out). Each row's event
 * from ProfileViewModel opens that row's screen.
 */
public final class ProfileFragment extends Fragment {

    /**
     * Each call asks a new provider on this fragment, which returns the instance already in the
     * fragment's store after the first.
     */
    public ProfileViewModel getViewModel() {
        return new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProfileFragmentBinding binding = ProfileFragmentBinding.inflate(inflater, container, false);
        // Lets the binding's LiveData expressions follow the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ProfileViewModel viewModel = getViewModel();
        binding.setViewModel(viewModel);
        binding.toolbar.setTitle(R.string.settings);
        // The toolbar arrow acts like the system back button.
        binding.toolbar.setNavigationOnClickListener(view -> requireActivity().getOnBackPressedDispatcher().onBackPressed());

        ProfileItemAdapter adapter = new ProfileItemAdapter(getViewLifecycleOwner());
        binding.profileList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.profileList.setAdapter(adapter);
        // Each new settings list replaces the one the adapter shows.
        viewModel.getSettingsList().observe(getViewLifecycleOwner(), adapter::submitList);

        // The collection screen's factory takes the user's collection settings from the activity's shared view model.
        EventKt.observeEvent(viewModel.getCollectionNavigation(), getViewLifecycleOwner(), unit -> {
            // Set before navigating, so the settings are already in place when the collection
            // screen is created.
            new ViewModelProvider(requireActivity()).get(ProfileSharedViewModel.class).settings = AudioStorage.of(null, viewModel.settings);
            FragmentKt.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.action_profile_fragment_to_collection_settings));
            return Unit.INSTANCE;
        });
        // The remaining rows only navigate, each by its own action id.
        navigateOn(viewModel.getUnitsNavigation(), R.id.action_profile_fragment_to_units_fragment);
        navigateOn(viewModel.getCellularNavigation(), R.id.action_profile_fragment_to_cellularDataSettingsFragment);
        navigateOn(viewModel.getTroubleshootingNavigation(), R.id.action_profile_fragment_to_troubleshoot_fragment);
        navigateOn(viewModel.getAboutNavigation(), R.id.action_profile_fragment_to_about_fragment);
        navigateOn(viewModel.getProviderNavigation(), R.id.action_profile_fragment_to_location_provider_fragment);
        navigateOn(viewModel.getProfileSettingsNavigation(), R.id.action_profile_fragment_to_locationProfileFragment);
        navigateOn(viewModel.getLocationAlertsNavigation(), R.id.action_profile_fragment_to_locationSharingAndAlertsFragment);
        // The event read from getProfileNavigation leads to the developer settings screen.
        navigateOn(viewModel.getProfileNavigation(), R.id.action_profile_fragment_to_developer_settings_fragment);
        return binding.getRoot();
    }

    /** Each event of the row opens its screen through the profile navigation's action. */
    private void navigateOn(LiveData<Event<Unit>> events, int actionId) {
        // Uses the view lifecycle owner, so these observers go away with the view made in
        // onCreateView.
        EventKt.observeEvent(events, getViewLifecycleOwner(), unit -> {
            FragmentKt.findNavController(this).navigate(new ActionOnlyNavDirections(actionId));
            return Unit.INSTANCE;
        });
    }
}
