package uk.co.renmerex.storefindermodule.storefinder.presentation

import android.os.Bundle
import android.widget.FrameLayout
import base.BaseActivity
import com.garletra.india.R

/**
 * The store finder on a screen of its own; the store chosen in it ends it with RESULT_OK.
 */
class StoreFinderActivity : BaseActivity(), StoreFinderFragment.OnStoreSelectedCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container_view_tag })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container_view_tag, StoreFinderFragment())
                .commit()
        }
    }

    override fun onStoreSelected() {
        setResult(RESULT_OK)
        finish()
    }
}
