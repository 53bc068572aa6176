package ui.listeners

import android.view.View
import android.widget.AdapterView

// The first selection event (the one fired automatically when the adapter view is set up) is passed on to onItemChosen only when keepSelection is true.
// T is the adapter's item type, as the screens give it (ItemSelectionListener<CountryCode>(true)).
abstract class ItemSelectionListener<T>( private val keepSelection: Boolean = false ) : AdapterView.OnItemSelectedListener {
    /**
     * Cleared on the first onItemSelected call and never set again, so only that single event is
     * affected.
     */
    private var ignoreFirstSelection: Boolean = true

    abstract fun onItemChosen( item: T, position: Int )

    final override public fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if(ignoreFirstSelection) {
            ignoreFirstSelection = false
            // Without keepSelection the first event is consumed here and never reaches
            // onItemChosen.
            if(!keepSelection) return;
        }

        // Consume and handle the selection.
        val item= parent?.selectedItem
        // A null parent or no selected item means onItemChosen is not called at all.
        @Suppress("UNCHECKED_CAST")
        item?.let { onItemChosen( it as T, position ) }
    }

    /**
     * Deselection is ignored; subclasses cannot override this.
     */
    final override public fun onNothingSelected(parent: AdapterView<*>?) {}
}
