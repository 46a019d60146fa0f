/*
 * Shows popup media elements full screen in a dialog, one per page of a ViewPager2, with a toolbar
 * whose title and menu follow the selected page. The gallery view model's items list and index are
 * the shared state. The page callback writes the index. The menu handler reads it to pick the item
 * it acts on. The items observer uses it to return to the right page whenever a new list arrives.
 * Image items have their loadingData switched on when the view is built and off when it is
 * destroyed. Saving an image can ask for storage permission, and a denial is reported in the
 * snackbar area.
 */
package com.esri.popupui.details

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.iterator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PopupMediaFragmentBinding
import app.detail.ImagePopupElementItem
import app.detail.PopupElementListAdapter
import app.dialog.host.PermissionHelper
import app.popup.coroutines.MediaFragmentViewModelFactory
import app.popup.coroutines.MediaFragmentViewModelOwner
import app.popup.coroutines.MediaFragmentViewModelStore
import app.popup.coroutines.PopupGalleryViewModel
import app.popup.coroutines.PopupSelectionViewModel
import app.popup.coroutines.SaveImageCoroutine
import com.esri.popupui.PopupContainerFragment
import com.bumptech.glide.Glide
import com.esri.fieldmaps.beta.R
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch
import markup.MarkupViewModelFactory

/**
 * Full screen popup media.
 */
class PopupMediaFragment : DialogFragment() {

    /**
     * The factory needs a PopupSelectionViewModel, resolved through the media store, owner and
     * factory built from this fragment. Because that lookup is a local lazy delegate, it runs only
     * when MarkupViewModelFactory is built, which happens the first time viewModel is read.
     */
    private val viewModel: PopupGalleryViewModel by viewModels(factoryProducer = {
        val selectionViewModel by createViewModelLazy(PopupSelectionViewModel::class,
            MediaFragmentViewModelStore(this),
            MediaFragmentViewModelOwner(this),
            MediaFragmentViewModelFactory(this))
        MarkupViewModelFactory(requireActivity().application, selectionViewModel)
    })
    private lateinit var toolbar: MaterialToolbar
    private lateinit var viewPager: ViewPager2
    internal lateinit var snackbarViewArea: CoordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, so it belongs in onCreate
        // rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PopupMediaFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Giving the binding the view's lifecycle owner lets its LiveData expressions update, and
        // they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // requestPermission shows its snackbar here, so it must not run before onCreateView has
        // set this lateinit field.
        snackbarViewArea = binding.snackbarArea

        // Setup toolbar.
        toolbar = binding.popupMediaToolbar
        toolbar.setNavigationOnClickListener { dismissAllowingStateLoss() }
        toolbar.inflateMenu(R.menu.popup_media_menu)
        toolbar.setOnMenuItemClickListener { menu ->
            val item = viewModel.items.value?.getOrNull(viewModel.index)
            when (menu.itemId) {
                R.id.open_link_menu_item -> {
                    if (item is ImagePopupElementItem) {
                        item.openLink(requireContext())
                    }
                    return@setOnMenuItemClickListener true
                }
                R.id.zoom_to_feature_menu_item -> {
                    (parentFragment as? PopupContainerFragment)?.run {
                        dismissAllowingStateLoss()
                        zoomTo(item)
                    }
                    return@setOnMenuItemClickListener true
                }
                R.id.show_on_map_menu_item -> {
                    (parentFragment as? PopupContainerFragment)?.run {
                        dismissAllowingStateLoss()
                        showOnMap(item)
                    }
                    return@setOnMenuItemClickListener true
                }
                R.id.save_menu_item -> {
                    if (item is ImagePopupElementItem) {
                        // The launch is tied to the view's lifecycle, so it is cancelled if the
                        // view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch {
                            SaveImageCoroutine(this@PopupMediaFragment, item)
                        }
                    }
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }

        // Setup view pager.
        val adapter = PopupElementListAdapter(viewLifecycleOwner, false)
        viewPager = binding.popupMediaViewPager.apply {
            this.adapter = adapter
        }

        // Each new list is submitted, then the pager jumps without animation to the stored index,
        // so a refreshed list keeps the page the user was on.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // The viewer opens on the page of the element that was tapped.
            viewPager.setCurrentItem(viewModel.index, false)
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The callback can fire before any list arrives or with an empty list; both cases
                // return before items[position] could fail.
                val items = viewModel.items.value ?: return
                if (items.isEmpty()) return

                val current = items[position]
                val total = items.size
                // Image items are marked as loading again on every page change.
                updateMediaElements(true)
                // With 3 items on position 0, the title reads as page "1" of "3" plus the media's
                // title (the chart's or the image's); a single item shows only its title.
                toolbar.title = if (total > 1) {
                    context?.getString(R.string.popup_media_current_page_and_count, "${position + 1}", "$total", current.popupMedia.title)
                } else {
                    current.popupMedia.title
                }

                val showImageItems = current is ImagePopupElementItem

                // Menu actions are only shown for image items.
                for (menuItem in toolbar.menu) {
                    menuItem.isVisible = showImageItems
                }

                if (current is ImagePopupElementItem) {
                    // A null or empty link leaves Open link disabled, though it stays visible.
                    toolbar.menu.findItem(R.id.open_link_menu_item).isEnabled = current.linkUrlData.value?.isNotEmpty() ?: false
                }

                // Storing the position is what makes the menu handler and the items observer act
                // on this page.
                viewModel.index = position
            }
        })

        // At this point the list may not have arrived yet, in which case this call changes
        // nothing.
        updateMediaElements(true)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before super so the image items are marked not loading while the fragment still
        // exists.
        updateMediaElements(false)
        super.onDestroyView()
    }

    /**
     * Only ImagePopupElementItem entries are touched, and a null list is treated as empty.
     */
    fun updateMediaElements(visible: Boolean) {
        (viewModel.items.value ?: emptyList()).filterIsInstance<ImagePopupElementItem>().forEach {
            it.loadingData.value = visible
        }
    }

    /**
     * Returns true when storage access is already granted or is granted by the request. Only the
     * first grant result is checked, and an empty result array counts as denied. After a denial,
     * the snackbar, with its text allowed three lines, is shown only when the status is no longer
     * DeniedShouldPrompt.
     */
    internal suspend fun requestPermission(): Boolean {
        return when (PermissionHelper.getStorageStatus()) {
            PermissionHelper.PermissionState.Granted -> true
            else -> {
                val result = PermissionHelper.requestStoragePermission()
                when {
                    result.grantResults.isNotEmpty() -> {
                        if (result.grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                            if (PermissionHelper.getStorageStatus() != PermissionHelper.PermissionState.DeniedShouldPrompt) {
                                PermissionHelper.showStorageDeniedSnackbar(snackbarViewArea).apply {
                                    view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 3
                                }.show()
                            }
                            // False response.
                            false
                        } else {
                            // Granted.
                            true
                        }
                    }
                    else -> false
                }
            }
        }
    }
}
