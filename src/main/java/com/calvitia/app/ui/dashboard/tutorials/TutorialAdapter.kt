/*
 * Binds Tutorials items into rows inflated from tutorial_list_item. Each row shows the item's
 * name, loads its thumbnail through the injected ImageLoader when one is present, and forwards row
 * taps to a TutorialClickListener. The listener is held by the adapter and read only at tap time,
 * so setListener can be called before or after rows are bound.
 */
package com.calvitia.app.ui.dashboard.tutorials

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.elmelia.superadapter.BaseRecyclerViewAdapter
import com.elmelia.superadapter.viewholder.BaseViewHolder
import com.calvitia.app.R
import com.calvitia.app.data.model.response.Tutorials
import com.calvitia.app.util.imageloader.ImageLoader

class TutorialAdapter(private val imageLoader: ImageLoader) : BaseRecyclerViewAdapter<Tutorials, TutorialAdapter.TutorialViewHolder>() {
    /**
     * Stays null until setListener is called, and taps made before then are silently ignored.
     */
    private var listener: TutorialClickListener? = null
    override fun getViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): TutorialViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the layout's params resolve against it.
        val view = inflater.inflate(R.layout.tutorial_list_item, parent, false)
        return TutorialViewHolder(view)
    }

    fun setListener(listener: TutorialClickListener) {
        this.listener = listener
    }

    /**
     * Inner so bind can reach the adapter's imageLoader and listener fields.
     */
    inner class TutorialViewHolder(view: View) : BaseViewHolder<Tutorials>(view) {
        override fun bind(item: Tutorials) {
            // Views are looked up by id on every bind rather than cached in the holder.
            itemView.findViewById<AppCompatTextView>(R.id.textViewTutorialTitle)
                .text = item.tutorialName.toString()
            // A null thumbnail skips the loader entirely, leaving the image view as the previous
            // item bound to this recycled row left it.
            item.thumbnail?.let {
                imageLoader.loadImage(
                    it,
                    itemView.findViewById<AppCompatImageView>(R.id.imageViewTutorial),
                    ImageLoader.Transformation.CENTER_CROP
                )
            }
            if (adapterPosition % 2 == 0) {
                itemView.findViewById<AppCompatTextView>(R.id.textViewTutorialTitle).gravity =
                    Gravity.END
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.textViewTutorialTitle).gravity =
                    Gravity.END
            }
            // Each bind replaces the row's click handler, so a recycled row reports the item it
            // currently shows.
            this.itemView.setOnClickListener {
                listener?.onTutorialClicked(item)
            }
        }


    }
}
