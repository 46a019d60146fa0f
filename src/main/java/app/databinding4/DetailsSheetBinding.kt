/*
 * Binds a FavoriteDetailsViewModel to a details sheet whose views are looked up from the inflated
 * layout by slot index. The item's name, addressResult, address and summary LiveData, and its
 * isBusy LiveData, each own one bit in mDirtyFlags. setItem, invalidateAll and the LiveData change
 * callbacks only set bits and request a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose bits are set. Long clicks on the container and
 * footer post copy events through two reused supplier objects, and the secondary button's click
 * goes through onClick to either zoom the map or raise an out-of-bounds event.
 */
package app.databinding4

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener
import app.dialog.host.postEvent
import app.dialog.host.triggerEvent
import app.favorites.FavoriteDetailsViewModel
import app.map.NavigationMode
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.beta.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * The array comes from mapBindings, and slots 8 to 15 are the ids registered in sViewsWithIds, so
 * slot 14 is actionsSeparator and slot 15 is actionsRecyclerView. Each slot is cast to the view
 * type the superclass expects, so a layout whose views do not match these slots fails here with a
 * ClassCastException.
 */
class DetailsSheetBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : ItemListBinding(bindingComponent, view,
        bindings[15] as RecyclerView, bindings[14] as View, bindings[6] as ConstraintLayout, bindings[7] as MaterialTextView, bindings[9] as MaterialButton, bindings[4] as ConstraintLayout, bindings[5] as MaterialTextView, bindings[3] as MaterialTextView, bindings[1] as MaterialButton, bindings[8] as ConstraintLayout, bindings[10] as View, bindings[2] as MaterialTextView), ClickListener.ClickCallback {

    /**
     * 16 is the total slot count, one more than the highest index (15) used in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 16, null, sViewsWithIds))

    // values
    private var addressTitleSupplier: AddressTitleSupplier? = null
    private var coordinatesTitleSupplier: CoordinatesTitleSupplier? = null
    /**
     * Bit map: 0x1 name, 0x2 addressResult, 0x4 address, 0x8 summary, 0x10 isBusy, 0x20 item, 0x40
     * full invalidate. Starting at -1 sets every bit until invalidateAll in init replaces the
     * value with 0x40.
     */
    private var mDirtyFlags: Long = -1
    // listeners
    private val mCallback2: ClickListener

    init {
        // Clears the binding tags the inflated views carry, and the root is then tagged with this
        // binding under R.id.dataBinding so it can be found from the view.
        this.container.tag = null
        this.titleText.tag = null
        this.footer.tag = null
        this.subtitleText.tag = null
        this.countText.tag = null
        this.secondaryButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.emptyText.tag = null
        view.setTag(R.id.dataBinding, this)
        // One listener serves the secondary button. onClick never reads its callback id of 1.
        mCallback2 = ClickListener(this, 1)
        // 0x40 is part of every mask that executeBindings checks, so the first pass fills every
        // view.
        invalidateAll()
    }

    // property getters and setters
    override fun setItem(item: FavoriteDetailsViewModel?) {
        this.item = item
        // 0x20 is in every item-derived mask (0x6f, 0x61 through 0x68, 0x60, 0x70), so a new item
        // rebinds all of those views and re-registers every observed LiveData.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        // 4 is the id of the "item" variable
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment, not or: any bits already pending are dropped because 0x40 alone
            // already covers them.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Stays true from the moment a change sets a bit until executeBindings clears the
            // flags.
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Any other id returns false, which tells the caller this binding has no such
            // variable.
            4 -> setItem(variable as FavoriteDetailsViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. A true
        // result from a handler asks the data binding runtime to rebind, and an unknown slot
        // returns false.
        when (localFieldId) {
            FIELD_ISBUSY_VALUE -> return onChangeItemIsBusyValue(`object` as MutableLiveData<*>?, fieldId)
            FIELD_SUMMARY -> return onChangeItemSummary(`object` as MutableLiveData<*>?, fieldId)
            FIELD_ADDRESS -> return onChangeItemAddress(`object` as MutableLiveData<*>?, fieldId)
            FIELD_ADDRESS_RESULT -> return onChangeItemAddressResult(`object` as MutableLiveData<*>?, fieldId)
            FIELD_NAME -> return onChangeItemName(`object` as MutableLiveData<*>?, fieldId)
        }
        return false
    }

    // a fieldId of 0 means that all properties changed
    private fun onChangeItemIsBusyValue(item: MutableLiveData<*>?, fieldId: Int): Boolean {
        // LiveData changes arrive with fieldId 0, the whole-object change. Only that case marks
        // the isBusy bit. Every other fieldId is ignored and returns false.
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                true
            }
            else -> false
        }
    }

    private fun onChangeItemSummary(item: MutableLiveData<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                true
            }
            else -> false
        }
    }

    private fun onChangeItemAddress(item: MutableLiveData<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                true
            }
            else -> false
        }
    }

    private fun onChangeItemAddressResult(item: MutableLiveData<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                true
            }
            else -> false
        }
    }

    private fun onChangeItemName(item: MutableLiveData<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                true
            }
            else -> false
        }
    }

    override fun executeBindings() {
        var itemIsBusyValueViewColorCountTextAndroidColorColorCompassViewColorCountTextAndroidColorColorMedium = 0
        var itemSummaryJavaLangObjectNull: String? = null
        var itemAddressTitleSupplier: AddressTitleSupplier? = null
        var itemCoordinatesTitleSupplier: CoordinatesTitleSupplier? = null
        var itemAddressJavaLangObjectNull: String? = null
        var itemNameJavaLangObjectNull: String? = null
        var itemAddressMItemAddressIsEmptyStringItemAddres = 0
        var itemAddressResultValue: String? = null
        var dirtyFlags: Long = 0
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // itemIsBusy holds the bound view model itself, and every branch below reads through it.
        // When it is null, each value stays null or 0.
        val itemIsBusy = item
        if (dirtyFlags and 0x7fL != 0L) {

            // 0x6f leaves out 0x10 because isBusy hangs off the view model directly, not off
            // favoriteItem.
            if (dirtyFlags and 0x6fL != 0L) {
                val item = itemIsBusy?.favoriteItem

                if (dirtyFlags and 0x61L != 0L) {
                    val item_name = item?.name
                    // Points slot FIELD_NAME at the current item's LiveData, so its later changes
                    // come back through onFieldChange as the name bit.
                    updateLiveDataRegistration(FIELD_NAME, item_name)

                    if (item_name != null) {
                        itemNameJavaLangObjectNull = item_name.value
                    }
                }
                if (dirtyFlags and 0x62L != 0L) {
                    val itemAddressResult = item?.addressResult
                    updateLiveDataRegistration(FIELD_ADDRESS_RESULT, itemAddressResult)

                    if (itemAddressResult != null) {
                        itemAddressResultValue = itemAddressResult.value
                    }
                }
                if (dirtyFlags and 0x64L != 0L) {
                    val itemAddress = item?.address
                    updateLiveDataRegistration(FIELD_ADDRESS, itemAddress)

                    if (itemAddress != null) {
                        itemAddressJavaLangObjectNull = itemAddress.value
                    }
                    // TextUtils.isEmpty is true for both null and "". For example, an address of
                    // null or "" hides the container with GONE, while any non-empty address shows
                    // it with VISIBLE.
                    val itemAddressIsEmpty = TextUtils.isEmpty(itemAddressJavaLangObjectNull)
                    if (dirtyFlags and 0x64L != 0L) {
                        if (itemAddressIsEmpty) {
                            dirtyFlags = dirtyFlags or 0x100L
                        } else {
                            dirtyFlags = dirtyFlags or 0x80L
                        }
                    }
                    itemAddressMItemAddressIsEmptyStringItemAddres = if (itemAddressIsEmpty) View.GONE else View.VISIBLE
                }
                if (dirtyFlags and 0x68L != 0L) {
                    val itemSummary = item?.summary
                    updateLiveDataRegistration(FIELD_SUMMARY, itemSummary)

                    if (itemSummary != null) {
                        itemSummaryJavaLangObjectNull = itemSummary.value
                    }
                }
            }
            // Suppliers are created once and reused, with only their viewModel updated. When item
            // is null they stay null for the long-click listeners.
            if (dirtyFlags and 0x60L != 0L && itemIsBusy != null) {
                // Each supplier is built on first need and kept in a field, so rebinding for a new
                // item only swaps its viewModel.
                itemAddressTitleSupplier = addressTitleSupplier
                if (itemAddressTitleSupplier == null) {
                    itemAddressTitleSupplier = AddressTitleSupplier()
                    addressTitleSupplier = itemAddressTitleSupplier
                }
                itemAddressTitleSupplier.viewModel = itemIsBusy
                itemCoordinatesTitleSupplier = coordinatesTitleSupplier
                if (itemCoordinatesTitleSupplier == null) {
                    itemCoordinatesTitleSupplier = CoordinatesTitleSupplier()
                    coordinatesTitleSupplier = itemCoordinatesTitleSupplier
                }
                itemCoordinatesTitleSupplier.viewModel = itemIsBusy
            }
            if (dirtyFlags and 0x70L != 0L) {

                val itemIsBusyValue = itemIsBusy?.isBusy
                updateLiveDataRegistration(FIELD_ISBUSY_VALUE, itemIsBusyValue)

                // safeUnbox turns a null value, or a missing LiveData, into false, so the count
                // falls back to the medium-emphasis color.
                val busyValueMItemIsBusyValue = safeUnbox(itemIsBusyValue?.value)
                if (dirtyFlags and 0x70L != 0L) {
                    if (busyValueMItemIsBusyValue) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                // Busy picks color_compass, and not busy picks color_medium_emphasis. The resource
                // is resolved against countText's context.
                val itemIsBusyValueInt = if (busyValueMItemIsBusyValue) R.color.color_compass else R.color.color_medium_emphasis
                itemIsBusyValueViewColorCountTextAndroidColorColorCompassViewColorCountTextAndroidColorColorMedium = getColorFromResource(this.countText, itemIsBusyValueInt)
            }
        }
        // The container's visibility and titleText both follow the address alone, and
        // contentDescription mirrors the text so accessibility reads the same value.
        if (dirtyFlags and 0x64L != 0L) {

            this.container.visibility = itemAddressMItemAddressIsEmptyStringItemAddres
            TextViewBindingAdapter.setText(this.titleText, itemAddressJavaLangObjectNull)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                this.titleText.contentDescription = itemAddressJavaLangObjectNull
            }
        }
        if (dirtyFlags and 0x60L != 0L) {

            // The lambdas capture the local suppliers, which stay null when item is null. In that
            // case a long click does nothing but still returns true and consumes the event.
            this.container.setOnLongClickListener { itemAddressTitleSupplier?.invoke(); true }
            this.footer.setOnLongClickListener { itemCoordinatesTitleSupplier?.invoke(); true }
        }
        if (dirtyFlags and 0x62L != 0L) {

            TextViewBindingAdapter.setText(this.subtitleText, itemAddressResultValue)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                this.subtitleText.contentDescription = itemAddressResultValue
            }
        }
        // Color and text of countText sit under separate masks: an isBusy change only recolors it,
        // and a summary change only replaces its text.
        if (dirtyFlags and 0x70L != 0L) {

            this.countText.setTextColor(itemIsBusyValueViewColorCountTextAndroidColorColorCompassViewColorCountTextAndroidColorColorMedium)
        }
        if (dirtyFlags and 0x68L != 0L) {

            TextViewBindingAdapter.setText(this.countText, itemSummaryJavaLangObjectNull)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                this.countText.contentDescription = itemSummaryJavaLangObjectNull
            }
        }
        // Set only on a full invalidate. The callback reads item when clicked, so item changes
        // need no rebind here.
        if (dirtyFlags and 0x40L != 0L) {

            this.secondaryButton.setOnClickListener(mCallback2)
        }
        // emptyText shows the favorite's name, and both its text and description rebind on a name
        // change or a new item.
        if (dirtyFlags and 0x61L != 0L) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                this.emptyText.contentDescription = itemNameJavaLangObjectNull
            }
            TextViewBindingAdapter.setText(this.emptyText, itemNameJavaLangObjectNull)
        }
    }

    /**
     * The address is read when the long click happens, not at bind time, so the copied value is
     * current. A null address becomes "", so CopyData always gets a non-null value. viewModel must
     * be set before invoke, which executeBindings does before installing the listener.
     */
    class AddressTitleSupplier : Function0<Unit?> {

        lateinit var viewModel: FavoriteDetailsViewModel

        override fun invoke(): Unit? {
            val applicationContext = viewModel.getApplication<Application>().applicationContext
            val title = applicationContext.resources.getString(R.string.address_title_text)
            val address = viewModel.favoriteItem.address.value
            val value = address ?: ""
            viewModel.copyDataEvents.postEvent(FavoriteDetailsViewModel.CopyData(title, value))
            return null
        }
    }

    /**
     * Works like AddressTitleSupplier but pairs the coordinates title with addressResult's current
     * value, with null copied as "".
     */
    class CoordinatesTitleSupplier : Function0<Unit?> {

        lateinit var viewModel: FavoriteDetailsViewModel

        override fun invoke(): Unit? {
            val applicationContext = viewModel.getApplication<Application>().applicationContext
            val title = applicationContext.resources.getString(R.string.coordinates_title_text)
            val coordinates = viewModel.favoriteItem.addressResult.value
            val value = coordinates ?: ""
            viewModel.copyDataEvents.postEvent(FavoriteDetailsViewModel.CopyData(title, value))
            return null
        }
    }

    // callback impls
    override fun onClick(sourceView: View, callbackId: Int) {
        // localize variables for thread safety
        val item = item
        // With no item bound, the click is ignored.
        if (item != null) {
            val itemFavoriteItem = item.favoriteItem
            // The graphic's geometry must be a Point, or this cast throws a ClassCastException.
            val pointLocal = itemFavoriteItem.graphic.geometry as Point
            val itemMapFragment = item.mapFragment
            // A point outside the map fragment's extent raises outOfBoundsEvent instead of
            // zooming. Only a point inside the extent is zoomed to with NavigationMode.ZoomTo.
            if (!itemMapFragment.isWithinExtent(pointLocal)) {
                itemMapFragment.outOfBoundsEvent.triggerEvent()
            } else {
                itemMapFragment.zoomToElement(itemFavoriteItem.graphic, NavigationMode.ZoomTo, false)
            }
        }
    }

    companion object {

        /**
         * Maps view ids without binding expressions to their slots 8 to 15 in the array that
         * mapBindings fills.
         */
        private val sViewsWithIds: SparseIntArray

        // local field ids of the observed live data
        private val FIELD_NAME = 0
        /**
         * Each constant is the slot passed to updateLiveDataRegistration and matched in
         * onFieldChange, and they must stay distinct.
         */
        private val FIELD_ADDRESS_RESULT = 1
        private val FIELD_ADDRESS = 2
        private val FIELD_SUMMARY = 3
        private val FIELD_ISBUSY_VALUE = 4

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.header, 8)
            sViewsWithIds.put(R.id.closeButton, 9)
            sViewsWithIds.put(R.id.separator, 10)
            sViewsWithIds.put(R.id.detailsGroup, 11)
            sViewsWithIds.put(R.id.coordinatesTitleTextView, 12)
            sViewsWithIds.put(R.id.addressTitleTextView, 13)
            sViewsWithIds.put(R.id.actionsSeparator, 14)
            sViewsWithIds.put(R.id.actionsRecyclerView, 15)
        }
    }
}
