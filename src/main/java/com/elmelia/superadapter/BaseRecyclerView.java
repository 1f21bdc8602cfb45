package com.elmelia.superadapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelia.superadapter.model.RecyclerViewItem;
import com.elmelia.superadapter.scrolllistener.BaseRecyclerViewScrollListener;
import com.elmelia.superadapter.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A list screen part: a FrameLayout holding a RecyclerView and a TextView for messages.
 * Subclasses set the layout manager and the adapter in their own constructor, so the
 * adapter is only asked for when items change, never while this constructor runs.
 */
public abstract class BaseRecyclerView<T extends RecyclerViewItem> {

    private final Context context;
    private final FrameLayout rootView;
    private final RecyclerView recyclerView;
    private final TextView textViewMessage;

    public BaseRecyclerView(LayoutInflater inflater, ViewGroup parent) {
        context = inflater.getContext();

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        recyclerView = new RecyclerView(context);
        rootView.addView(recyclerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        textViewMessage = new TextView(context);
        textViewMessage.setGravity(Gravity.CENTER);
        textViewMessage.setVisibility(View.GONE);
        rootView.addView(textViewMessage, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        BaseRecyclerViewScrollListener scrollListener = getScrollListener();
        if (scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    public View getRootView() {
        return rootView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return getAdapter().getItems();
    }

    /**
     * Shows the given items; an empty or missing list shows the data-not-found message.
     */
    public void replaceItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            showMessage(getDataNotFoundMessage());
            return;
        }
        hideMessage();
        getAdapter().replaceItems(items);
    }

    public void addItem(T item) {
        hideMessage();
        getAdapter().addItem(item);
    }

    public void clear() {
        hideMessage();
        getAdapter().clear();
    }

    /**
     * Empties the list and shows the message in its place.
     */
    public void showMessage(String message) {
        getAdapter().clear();
        textViewMessage.setText(message);
        textViewMessage.setVisibility(View.VISIBLE);
    }

    private void hideMessage() {
        textViewMessage.setVisibility(View.GONE);
        textViewMessage.setText("");
    }

    public abstract BaseRecyclerViewAdapter<T, ? extends BaseViewHolder<T>> getAdapter();

    public abstract String getDataNotFoundMessage();

    /**
     * Called once while this constructor runs; return null for none.
     */
    public abstract BaseRecyclerViewScrollListener getScrollListener();

}
