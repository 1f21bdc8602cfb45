package com.elmelia.superadapter.scrolllistener

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener a [com.elmelia.superadapter.BaseRecyclerView] adds to its RecyclerView.
 */
abstract class BaseRecyclerViewScrollListener : RecyclerView.OnScrollListener()
