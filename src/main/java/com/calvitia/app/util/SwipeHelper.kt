/*
 * Left-swipe action buttons for RecyclerView rows, built on an ItemTouchHelper callback that
 * allows no drag and only leftward swipes. While a row is swiped, onChildDraw limits its movement
 * to the buttons' total width and paints them in the uncovered strip, and each button records
 * where it was drawn. A separate touch listener turns a short, still press into a lookup among the
 * open row's buttons. swipedPos and the per-position button cache are shared by both paths and are
 * cleared together in restoreSwipedItem.
 */
package com.calvitia.app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.elmelia.superadapter.model.RecyclerViewItem
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.math.abs

/**
 * Swiping a row left reveals the buttons [instantiateUnderlayButton] gives for it; tapping one
 * calls its listener with the row's position. A tap elsewhere or another swipe puts the row back.
 * The helper hooks itself onto the RecyclerView when constructed, in place of any earlier one.
 */
abstract class SwipeHelper(
    context: Context?,
    private val recyclerView: RecyclerView,
    items: List<RecyclerViewItem>
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }

    class UnderlayButton(
        private val text: String,
        private val imageResId: Int, // only the text is drawn
        private val color: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        /**
         * Null until the button is first drawn, so earlier taps hit nothing.
         */
        private var clickRegion: RectF? = null

        internal fun contains(x: Float, y: Float): Boolean = clickRegion?.contains(x, y) == true

        internal fun onClick(pos: Int) = clickListener.onClick(pos)

        internal fun draw(c: Canvas, rect: RectF) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = color
            c.drawRect(rect, paint)
            paint.color = Color.WHITE
            paint.textSize = DisplayMetrics.convertDpToPixel(14f)
            paint.textAlign = Paint.Align.CENTER
            // Ascent is negative and descent positive, so with an ascent of -40 and a descent of
            // 10 the baseline sits 15 pixels below the centre, which centres the glyphs.
            val baseline = rect.centerY() - (paint.descent() + paint.ascent()) / 2
            c.drawText(text, rect.centerX(), baseline, paint)
            clickRegion = RectF(rect)
        }
    }

    private var itemList: List<RecyclerViewItem> = items
    /**
     * Adapter position of the open row, or -1 for none.
     */
    private var swipedPos = -1
    /**
     * Filled on a row's first swipe draw and emptied when the open row is restored.
     */
    private val buttonsByPosition = HashMap<Int, MutableList<UnderlayButton>>()
    private val buttonWidth = DisplayMetrics.convertDpToPixel(BUTTON_WIDTH_DP)
    private val touchSlop = ViewConfiguration.get(context ?: recyclerView.context).scaledTouchSlop
    private val itemTouchHelper = ItemTouchHelper(this)

    private val tapListener = object : RecyclerView.SimpleOnItemTouchListener() {
        private var downX = 0f
        private var downY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                }
                MotionEvent.ACTION_UP -> if (abs(e.x - downX) <= touchSlop && abs(e.y - downY) <= touchSlop) {
                    // Returning true makes the RecyclerView take the touch from its children, so
                    // the row under a hit button gets no click.
                    return onButtonTapped(e.x, e.y)
                }
            }
            return false
        }
    }

    /**
     * Fills the empty list for this row with its buttons, rightmost button first.
     */
    abstract fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>)

    fun setItems(items: List<RecyclerViewItem>) {
        itemList = items
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The closing "add" tile (no tutorial behind it) stays put
        val item = itemList.getOrNull(viewHolder.adapterPosition) ?: return 0
        // Zero blocks swiping, including for a position outside the list.
        return if (item.getItemId() == "null") 0 else super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        // Opening another row closes the previous one and keeps only the new row's cached buttons.
        if (swipedPos != pos) {
            restoreSwipedItem(keep = pos)
        }
        swipedPos = pos
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        var translationX = dX
        val itemView = viewHolder.itemView
        val pos = viewHolder.adapterPosition
        // The width check also keeps the scaling below from dividing by zero.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 && pos >= 0 && itemView.width > 0) {
            val buttons = buttonsByPosition.getOrPut(pos) {
                ArrayList<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }
            }
            // A full swipe uncovers exactly the buttons
            translationX = dX * buttons.size * buttonWidth / itemView.width
            drawButtons(c, itemView, buttons, translationX)
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun drawButtons(c: Canvas, itemView: View, buttons: List<UnderlayButton>, translationX: Float) {
        if (buttons.isEmpty()) return
        // At -540 with two buttons, each button is 270 pixels wide and the first takes the
        // rightmost strip.
        val width = -translationX / buttons.size
        var right = itemView.right.toFloat()
        for (button in buttons) {
            val left = right - width
            button.draw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()))
            right = left
        }
    }

    /** A tap at ([x], [y]) in the RecyclerView: true when it hit a button of the swiped row. */
    private fun onButtonTapped(x: Float, y: Float): Boolean {
        // The position is read before restoreSwipedItem resets it, and the button lookup below
        // likewise happens before the cache is cleared.
        val pos = swipedPos
        if (pos < 0) return false
        val button = buttonsByPosition[pos]?.firstOrNull { it.contains(x, y) }
        // Any tap on an open row closes it, hit or not, before the listener runs.
        restoreSwipedItem()
        button?.onClick(pos)
        return button != null
    }

    private fun restoreSwipedItem(keep: Int = -1) {
        val pos = swipedPos
        swipedPos = -1
        // With keep at -1 this clears the whole cache, because no position is -1.
        buttonsByPosition.keys.retainAll(setOf(keep))
        val adapter = recyclerView.adapter ?: return
        // Rebinding redraws the row at rest; a position that is no longer in the adapter is
        // skipped.
        if (pos in 0 until adapter.itemCount) {
            adapter.notifyItemChanged(pos)
        }
    }

    private fun detach() {
        itemTouchHelper.attachToRecyclerView(null)
        recyclerView.removeOnItemTouchListener(tapListener)
    }

    /**
     * Kotlin runs initializers in declaration order, so the fields above already exist here. A
     * helper already on this RecyclerView is detached first.
     */
    init {
        attached.put(recyclerView, WeakReference(this))?.get()?.detach()
        itemTouchHelper.attachToRecyclerView(recyclerView)
        // After the ItemTouchHelper's own listener, so it sees each touch's end first
        recyclerView.addOnItemTouchListener(tapListener)
    }

    private companion object {
        const val BUTTON_WIDTH_DP = 90f
        // Weak both ways: the helper holds its RecyclerView, which must stay collectable
        val attached = WeakHashMap<RecyclerView, WeakReference<SwipeHelper>>()
    }
}
