package app.dashboard;

import android.view.View;

import model.GameItem;

public final class ItemViewClickListener implements View.OnClickListener {
    public final GameItem item;
    public final DashboardAdapter adapter;

    /**
     * The int argument is never stored. Only the item and the adapter are kept for the click.
     */
    public ItemViewClickListener(DashboardAdapter adapter, GameItem item, int position) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // chartClickListener is read when the click happens, not when the row is bound.
        adapter.chartClickListener.onChartClick(item);
    }
}
