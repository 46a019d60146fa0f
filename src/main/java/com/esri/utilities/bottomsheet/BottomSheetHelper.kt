package com.esri.utilities.bottomsheet

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Ties a screen shown in the bottom sheet to the sheet's controller for the screen's lifecycle:
 * while started it applies the screen's peek height and reports each sheet state to
 * onStateChanged. Null settings keep the sheet's own. The screen hands over its list
 * (recyclerView) or other scrolling view so the sheet drags with it.
 */
class BottomSheetHelper(
    lifecycle: Lifecycle,
    @JvmField
    val controller: BottomSheetFragment.BottomSheetController?,
    val peekHeight: Int? = null,
    val expandedOffset: Int? = null,
    val isHideable: Boolean? = null,
    val skipCollapsed: Boolean? = null,
    val onStateChanged: ((Int) -> Unit)? = null,
) : DefaultLifecycleObserver {
    var recyclerView: RecyclerView? = null
        set(value) {
            field = value
            value?.isNestedScrollingEnabled = true
        }

    var scrollingView: View? = null
        set(value) {
            field = value
            value?.isNestedScrollingEnabled = true
        }

    private val stateListener = object : BottomSheetFragment.StateChangeListener {
        override fun onStateChanged(newState: Int) {
            onStateChanged?.invoke(newState)
        }
    }

    /** For Java callers that also pass the mask of arguments left to their defaults (nulls). */
    constructor(
        lifecycle: Lifecycle,
        controller: BottomSheetFragment.BottomSheetController?,
        peekHeight: Int?,
        expandedOffset: Int?,
        isHideable: Boolean?,
        skipCollapsed: Boolean?,
        onStateChanged: ((Int) -> Unit)?,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ) : this(lifecycle, controller, peekHeight, expandedOffset, isHideable, skipCollapsed, onStateChanged)

    init {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        val controller = controller ?: return
        peekHeight?.let { controller.setPeekHeight(it) }
        controller.addStateListener(stateListener)
    }

    override fun onStop(owner: LifecycleOwner) {
        controller?.removeStateListener(stateListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        recyclerView = null
        scrollingView = null
    }
}
