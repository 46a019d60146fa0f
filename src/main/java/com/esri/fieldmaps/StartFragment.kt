package com.esri.fieldmaps

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding4.MainPanelBinding
import app.dialog.host.observeEvent
import app.map.support.AppConfig
import app.mapdownload.LiveDataDispatcher
import app.session2.SessionManager
import com.esri.fieldmaps.beta.R
import kotlinx.coroutines.launch
import signin.SignInViewModel

/**
 * The first screen: the app's logo while the last user is restored, then the sign-in choices.
 * Once a user is signed in, the start view model's start event opens the map list.
 */
class StartFragment : Fragment(R.layout.start_fragment) {
    companion object {
        /** Read by the fragment's listeners; carries no state of its own. */
        @JvmField
        var companionMarker = 0

        @JvmField
        var staticState = 0

        /** Dismisses any dialog the fragment still shows, when its view goes away. */
        @JvmStatic
        fun handleDestroy(fragment: StartFragment) {
            fragment.activeDialog?.dismiss()
            fragment.activeDialog = null
            fragment.errorDialog?.dismiss()
            fragment.errorDialog = null
        }

        /** Clears the status text, so the start screen shows its sign-in choices again. */
        @JvmStatic
        fun refresh(fragment: StartFragment) {
            fragment.viewModel.statusText.value = ""
        }
    }

    val viewModel: StartViewModel by viewModels()

    /** The start view model does the signing in. */
    val signInViewModel: SignInViewModel get() = viewModel

    @JvmField
    var activeDialog: AlertDialog? = null

    @JvmField
    var errorDialog: AlertDialog? = null

    var alertDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MainPanelBinding(null, view)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The start view model takes app links while no one is signed in.
        AppConfig.attach(viewModel)
        viewModel.signInError.observe(viewLifecycleOwner, SwitchObserver(this, 0))
        // The second choice (the sign-in event) clears the status text, which opens the portal
        // address prompt; the prompt stays open while the text is not null.
        viewModel.signInEvent.observeEvent(viewLifecycleOwner) { StartClearSearchHandler(this).invoke(it) }
        viewModel.statusText.observe(viewLifecycleOwner, LiveDataDispatcher(this, 2))
        // The view model's alerts (e.g. shared markup opened before sign-in) wait for their answer.
        viewModel.dialog.observeEvent(viewLifecycleOwner) { app.util.AppUtils.showYesNoPrompt(this, it) }
        viewModel.startEvent.observeEvent(viewLifecycleOwner) {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.start_nav_fragment) {
                navController.navigate(R.id.browse_navigation, bundleOf("openItemId" to null))
            }
            // The start screen stays below the map list: it shows its choices again once the
            // user has signed out.
            viewModel.showStartScreen()
        }
        // A user restored from the last session goes on to the map list as after signing in.
        viewLifecycleOwner.lifecycleScope.launch {
            SessionManager.initialize().await()
            val user = SessionManager.currentUser()
            if (user != null && !viewModel.handledLaunch) {
                viewModel.handledLaunch = true
                viewModel.configureUser(user)
            }
        }
    }

    override fun onDestroyView() {
        handleDestroy(this)
        super.onDestroyView()
    }
}
