package app.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dralerio.adapter.GameListAdapter;
import model.GameItemModel;
import model.GameItem;

import java.time.LocalTime;

/**
 * One class serves two adapters. The kind field picks the handler, and the same captured fields are
 * cast to different types in each branch.
 */
public final class MarketItemClickListener implements View.OnClickListener {
    public final int kind;
    public final LocalTime nowTime;
    public final LocalTime closeTime;
    public final Object adapterOrItem;
    public final Object itemOrAdapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public MarketItemClickListener(LocalTime nowTime, LocalTime closeTime, Object adapterOrItem, Object itemOrAdapter, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.nowTime = nowTime;
        this.closeTime = closeTime;
        this.adapterOrItem = adapterOrItem;
        this.itemOrAdapter = itemOrAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the dashboard card handler and any other kind to the game list. The
        // adapter, item and holder fields must match that branch's casts, or ClassCastException is
        // thrown.
        switch (kind) {
            case 0:
                DashboardAdapter.handleCardClick(nowTime, this.closeTime, (DashboardAdapter) this.adapterOrItem, (GameItem) this.itemOrAdapter, this.position, (DashboardAdapter.DashboardViewHolder) this.holder, view);
                return;
            default:
                GameListAdapter.onItemClicked(nowTime, this.closeTime, (GameItemModel) this.adapterOrItem, (GameListAdapter) this.itemOrAdapter, this.position, (GameListAdapter.GameViewHolder) this.holder, view);
                return;
        }
    }
}
