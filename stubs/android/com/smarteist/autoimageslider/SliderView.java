/*
 * Stand-in for the image slider library (com.smarteist.autoimageslider), which no registry here
 * serves: a frame that shows its adapter's pages, one at a time, and moves to the next on a tap.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    private SliderViewAdapter<SliderViewAdapter.ViewHolder> adapter;
    private int page;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showPage(page + 1));
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        adapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) sliderAdapter;
        showPage(0);
    }

    public int getCurrentPagePosition() {
        return page;
    }

    private void showPage(int position) {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        page = position % count;
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, page);
        addView(holder.itemView);
    }
}
