/*
 * Shows a full-screen dialog that pages through the QuickLookItem array passed in its arguments,
 * using a ViewPager2 with one page per item below a toolbar. onCreate copies the items into the
 * fragment's ToolbarViewModel. onCreateView binds the layout, builds the pager adapter from those
 * items, and on each page change updates the view model, refreshes the toolbar menu and resets the
 * media previews. The activity-scoped QuickLookViewModel's listener decides whether the rename and
 * remove actions appear, and onDestroy clears that listener. Storage permission is checked or
 * requested through PermissionHelper, via the companion's suspend function.
 */
package com.esri.utilities.attachments

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import audioplayer.MediaPreviewFragment
import audioplayer.QuickLookViewModel
import audioplayer.SystemBarsPaddingListener
import audioplayer.ToolbarViewModel
import com.esri.fieldmaps.beta.R
import com.google.android.material.appbar.MaterialToolbar
import app.ui.binding.ToolbarPagerBaseBinding
import app.map.MapUtils
import app.dialog.host.PermissionHelper
import java.util.Locale

/**
 * QuickLookFragment uses the quick look layout to allow users to scroll through a list
 * of items (images, videos, audios) in the dialog.
 */
class QuickLookFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so updateMenuForItem must not run before the view exists.
     */
    private lateinit var toolbar: MaterialToolbar
    /**
     * Host for the permission-denied snackbar; it is set in onCreateView, so requestPermission
     * needs the view created first.
     */
    private lateinit var snackbarViewArea: CoordinatorLayout
    @JvmField var dialog: AlertDialog? = null

    val viewModel: ToolbarViewModel by viewModels()

    /**
     * Returns true at once when storage access is already granted; otherwise it requests access
     * and reads only the first result code.
     */
    private suspend fun requestPermission(): Boolean {
        return when (PermissionHelper.getStorageStatus()) {
            PermissionHelper.PermissionState.Granted -> true

            else -> {
                val (_, permissions) = PermissionHelper.requestStoragePermission()
                // An empty result counts as a denial and shows no snackbar.
                if (permissions.isEmpty()) return false

                val granted = permissions[0] == PackageManager.PERMISSION_GRANTED

                if (!granted) {
                    // The snackbar appears only when the status after the request is anything
                    // other than DeniedShouldPrompt.
                    if (PermissionHelper.getStorageStatus() != PermissionHelper.PermissionState.DeniedShouldPrompt) {
                        PermissionHelper.showStorageDeniedSnackbar(snackbarViewArea)
                            .apply {
                                val snackView = view.findViewById<TextView>(R.id.snackbar_text)
                                // Lets the denial message use up to three lines.
                                snackView?.maxLines = 3
                            }
                            .show()
                    }
                }
                granted
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.QuickLook)

        // On API 33 and above the typed overload is used. On either path a missing array throws
        // IllegalStateException.
        val items: Array<out Parcelable?> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArray("quickLookItems")
        } else {
            arguments?.getParcelableArray("quickLookItems", QuickLookItem::class.java)
        } ?: throw IllegalStateException("Required value was null.")

        val list: MutableList<QuickLookItem> = mutableListOf()
        // Each element is cast to QuickLookItem, so a null or foreign entry throws.
        for (item in items) {
            list.add(item as QuickLookItem)
        }

        viewModel.setItems(ArrayList(list))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ToolbarPagerBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        snackbarViewArea = binding.snackbarArea

        // Lazily bound to the activity, so it is the same instance other screens use to set the
        // listener.
        val model: QuickLookViewModel by activityViewModels()
        binding.setViewModel(viewModel)
        // The view model starts on page 0, matching the pager's initial page.
        viewModel.showItemAt(START_POSITION)

        val itemsPagerAdapter = ItemsPagerAdapter(this, viewModel.items)
        val viewPager: ViewPager2 = binding.viewPager
        viewPager.adapter = itemsPagerAdapter

        toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.quick_look_fragment)
        // Sets the menu for the first item before any page event arrives.
        updateMenuForItem(START_POSITION)
        toolbar.setOnMenuItemClickListener { menuItem ->
            onMenuItemSelected(
                binding,
                menuItem,
                model
            )
        }

        (parentFragment as? NavHostFragment)?.also { fragment ->
            val controller = fragment.navController
            // Navigation is wired to the toolbar only when hosted in a NavHostFragment and an app
            // bar configuration exists.
            model.appBarConfiguration?.also { config ->
                NavigationUI.setupWithNavController(toolbar, controller, config)
            }
        }

        // The pageChanged flag links onPageSelected to the next scroll-state change, so previews
        // reset once per page change rather than on every state change.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var pageChanged = false

            override fun onPageScrollStateChanged(state: Int) {
                if (pageChanged) {
                    // Covers every attached child fragment, including off-screen pages the adapter
                    // still holds.
                    val fragments = childFragmentManager.fragments
                    for (fragment in fragments) {
                        (fragment as? MediaPreviewFragment)?.resetDisplay()
                    }
                    pageChanged = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // The view model is updated before the menu is refreshed for the new position.
            override fun onPageSelected(position: Int) {
                viewModel.showItemAt(position)
                pageChanged = true
                updateMenuForItem(position)
            }
        })

        // Pads the snackbar area for the system bars.
        snackbarViewArea.setOnApplyWindowInsetsListener(SystemBarsPaddingListener())

        return binding.root
    }


    private fun onMenuItemSelected(
        binding: ToolbarPagerBaseBinding,
        menuItem: MenuItem,
        model: QuickLookViewModel
    ): Boolean {
        return false
    }


    override fun onDestroy() {
        super.onDestroy()
        quickLookViewModelListenerReset()
    }


    /**
     * Clears the listener set on the activity model. Until one is set again, updateMenuForItem
     * hides rename and remove.
     */
    private fun quickLookViewModelListenerReset() {
        val model: QuickLookViewModel by activityViewModels()
        model.listener = null
    }


    /**
     * Any alert still showing is dismissed, and the reference is dropped when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        dialog?.dismiss()
        dialog = null
    }


    /**
     * Replaces the window animations on the default dialog. If the dialog has no window, the
     * dialog is returned unchanged.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        val params = window?.attributes
        params?.windowAnimations = R.style.DialogAnimationUpDown
        return dialog
    }


    /**
     * Save is shown only when the lowercased content type starts with image, video or audio:
     * "Image/PNG" shows it, while "application/pdf" or an out-of-range position hides it. Rename
     * and remove depend on the activity model's listener.
     */
    internal fun updateMenuForItem(position: Int) {
        val quickLookItem = viewModel.items.getOrNull(position)
        val isAudioVideoImage = quickLookItem != null &&
                (quickLookItem.contentType.lowercase(Locale.ROOT).startsWith("image")
                        || quickLookItem.contentType.lowercase(Locale.ROOT).startsWith("video")
                        || quickLookItem.contentType.lowercase(Locale.ROOT).startsWith("audio"))

        toolbar.menu.findItem(R.id.ql_save)?.also { item ->
            item.isVisible = isAudioVideoImage
        }

        val quickLookModel: QuickLookViewModel by activityViewModels()
        if (quickLookModel.listener == null) {
            toolbar.menu.findItem(R.id.ql_rename)?.also { item ->
                item.isVisible = false
            }
            toolbar.menu.findItem(R.id.ql_remove)?.also { item ->
                item.isVisible = false
            }
        } else {
            // With a listener but no item, rename and remove keep their previous visibility.
            if (quickLookItem == null) return
            val listener = quickLookModel.listener ?: return

            // The listener is prepared with the current item before each action becomes visible.
            toolbar.menu.findItem(R.id.ql_remove)?.also { item ->
                listener.prepareRemove(quickLookItem)
                item.isVisible = true
            }
            toolbar.menu.findItem(R.id.ql_rename)?.also { item ->
                listener.prepareRename(quickLookItem)
                item.isVisible = true
            }
        }
    }


    /**
     * Adapter needed for the ViewPager to display
     *   the various types of media.
     */
    class ItemsPagerAdapter(
        fragment: Fragment,
        private val items: List<QuickLookItem>
    ) : FragmentStateAdapter(fragment) {

        /**
         * One page for each item, fixed at construction.
         */
        override fun getItemCount(): Int = items.size

        /**
         * Audio items get an AudioPlayerFragment; every other type gets a MediaPreviewFragment.
         */
        override fun createFragment(position: Int): Fragment {
            // Each page receives its item, which MediaPreviewFragment (or, for audio, the audio player) reads back.
            return (if (items[position].type == audioplayer.AttachmentType.Audio) audioplayer.AudioPlayerFragment() else MediaPreviewFragment()).apply {
                arguments = Bundle().apply { putParcelable("quick_look_item", items[position]) }
            }
        }
    }


    companion object {
        /** The storage permission request of [fragment], as its save-attachment coroutine asks it. */
        @JvmStatic
        suspend fun confirmWriteExternalStoragePermissions(fragment: QuickLookFragment): Boolean = fragment.requestPermission()

        /**
         * The page shown first, used for both the view model and the initial menu.
         */
        const val START_POSITION = 0
    }

}
