package app.popup.coroutines

import app.detail.PopupElementItem

suspend fun PopupElementUpdateCoroutine(list: MutableList<PopupElementItem<*>>,element: PopupElementItem<*>){
    // Added before load runs, so the list holds the element while it loads.
    list.add(element)

    element.load()

    // only a collapsed element is taken out again; an unset state keeps it
    if(element.expandedState.value == false){
        list.remove(element)
    }
}
