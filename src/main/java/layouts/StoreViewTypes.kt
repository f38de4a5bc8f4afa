package layouts

import com.garletra.india.R

/** The store list's view types: each is the layout of its row. */
object StoreViewTypes {
    val SPACER = R.layout.store_spacer
    val HEADER = R.layout.header
    val WALKING_STORE = R.layout.walking_store
    val STORE = R.layout.store
    val RECENT_STORES = R.layout.recent_stores
}
