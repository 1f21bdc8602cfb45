/*
 * Binds Tutorials items into RecyclerView rows, loads each thumbnail through the given ImageLoader
 * and passes taps to one optional ExerciseClickListener. An item with a null tutorialId is drawn
 * as a plus row whose tap reports null. Other items show their image and title and report
 * themselves.
 */
package com.calvitia.app.ui.dashboard.exercise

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

class ExerciseAdapter(
    var imageLoader: ImageLoader
) : BaseRecyclerViewAdapter<Tutorials, ExerciseAdapter.ExerciseViewHolder>() {

    /**
     * Only one listener is held, and setListener replaces it. Taps made before a listener is set
     * are ignored through the safe call.
     */
    private var listener: ExerciseClickListener? = null

    fun setListener(listener: ExerciseClickListener) {
        this.listener = listener
    }

    override fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        return ExerciseViewHolder(inflater.inflate(R.layout.exercise_list_item, parent, false))
    }

    inner class ExerciseViewHolder(view: View) : BaseViewHolder<Tutorials>(view) {
        override fun bind(item: Tutorials) {
            // Rows are recycled, so both branches set the plus icon's visibility and the click
            // listener explicitly. This overwrites what a previous item left on the same view.
            if (item.tutorialId != null) {
                imageLoader.loadImage(
                    item.thumbnail.toString(),
                    itemView.findViewById<AppCompatImageView>(R.id.imageViewTutorial),
                    ImageLoader.Transformation.CENTER_CROP
                )

                itemView.findViewById<AppCompatImageView>(R.id.imageViewPlus).visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.textViewTutorialTitle).text = item.tutorialName.toString()

                if (adapterPosition % 2 == 0) {
                    itemView.findViewById<AppCompatTextView>(R.id.textViewTutorialTitle).gravity = Gravity.END
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.textViewTutorialTitle).gravity = Gravity.END
                }

                itemView.setOnClickListener {
                    listener?.onExerciseClicked(item)
                }
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.imageViewPlus).visibility = View.VISIBLE

                // Null tells the listener that the add placeholder was tapped, not an existing
                // tutorial.
                itemView.setOnClickListener { listener?.onExerciseClicked(null) }

            }

        }
    }

}
