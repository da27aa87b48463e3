/*
 * Click handler for one dashboard row. It keeps the row's item and adapter, and on a click passes
 * that item to whatever listener the adapter holds at that moment.
 */
package app.dashboard;

import android.view.View;

import model.GameItem;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final GameItem item;
    public final DemoDashboardAdapter adapter;

    public AdapterItemClickListener(DemoDashboardAdapter adapter, GameItem item, int position) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.clickListener.onItemClick(item);
    }
}
