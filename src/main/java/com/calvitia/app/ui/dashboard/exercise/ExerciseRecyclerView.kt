/*
 * Wraps the base class's RecyclerView with a vertical LinearLayoutManager and an ExerciseAdapter
 * of Tutorials. It exposes the adapter, the click listener setter and the raw RecyclerView to the
 * fragment.
 */
package com.calvitia.app.ui.dashboard.exercise

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmelia.superadapter.BaseRecyclerView
import com.elmelia.superadapter.BaseRecyclerViewAdapter
import com.elmelia.superadapter.scrolllistener.BaseRecyclerViewScrollListener
import com.elmelia.superadapter.viewholder.BaseViewHolder
import com.calvitia.app.data.model.response.Tutorials
import com.calvitia.app.util.imageloader.ImageLoader

class ExerciseRecyclerView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    imageLoader: ImageLoader
) : BaseRecyclerView<Tutorials>(inflater, parent) {

    private val layoutManager = LinearLayoutManager(context)
    private val adapter = ExerciseAdapter(imageLoader)
    private var rv: RecyclerView? = null

    /**
     * The layout manager and adapter are attached once, and the view is cached in rv so that getRV
     * can return it.
     */
    init {
        getRecyclerView().layoutManager = layoutManager
        getRecyclerView().adapter = adapter
        rv = getRecyclerView()
    }

    override fun getDataNotFoundMessage(): String {
        // An empty string is returned as the not-found message.
        return ""
    }

    override fun getScrollListener(): BaseRecyclerViewScrollListener? {
        // Returning null means no scroll listener is attached to the list.
        return null
    }

    override fun getAdapter(): BaseRecyclerViewAdapter<Tutorials, out BaseViewHolder<Tutorials>> {
        return adapter
    }

    fun setListener(listener: ExerciseClickListener) {
        adapter.setListener(listener)
    }

    fun getRV(): RecyclerView{
        // rv is set in init, so this is non-null once construction has finished.
        return rv!!
    }
}
