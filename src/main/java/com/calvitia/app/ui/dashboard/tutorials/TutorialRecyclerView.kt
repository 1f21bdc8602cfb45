/*
 * Wraps the base list view for Tutorials. It installs a vertical LinearLayoutManager, an upward
 * layout animation and a TutorialAdapter built from the given ImageLoader. The base class gets
 * that adapter through getAdapter, and click listeners pass straight through to it.
 */
package com.calvitia.app.ui.dashboard.tutorials

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.elmelia.superadapter.BaseRecyclerView
import com.elmelia.superadapter.BaseRecyclerViewAdapter
import com.elmelia.superadapter.scrolllistener.BaseRecyclerViewScrollListener
import com.elmelia.superadapter.viewholder.BaseViewHolder
import com.calvitia.app.R
import com.calvitia.app.data.model.response.Tutorials
import com.calvitia.app.util.imageloader.ImageLoader

class TutorialRecyclerView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    imageLoader: ImageLoader
) : BaseRecyclerView<Tutorials>(inflater, parent) {
    private val layoutManager: LinearLayoutManager
    private val adapter: TutorialAdapter

    init {
        recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_up)
        layoutManager = LinearLayoutManager(context)
        // Kept in a field so getAdapter and setListener reach the same instance that is installed
        // on the RecyclerView below.
        adapter = TutorialAdapter(imageLoader)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    override fun getAdapter(): BaseRecyclerViewAdapter<Tutorials, out BaseViewHolder<Tutorials>> {
        return adapter
    }

    /**
     * Delegates to the adapter. This can be called at any time, since rows read the listener only
     * when tapped.
     */
    fun setListener(listener: TutorialClickListener) {
        this.adapter.setListener(listener)
    }

    override fun getDataNotFoundMessage(): String {
        return ""
    }

    /**
     * Returning null supplies no scroll listener to the base class.
     */
    override fun getScrollListener(): BaseRecyclerViewScrollListener? {
        return null
    }
}
