package app.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dralerio.adapter.GameListAdapter;
import model.GameItemModel;
import model.GameItem;

import java.time.LocalTime;

/**
 * One class serves two adapters. The id field picks the handler, and the same captured fields are
 * cast to different types in each branch.
 */
public final class MarketItemClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final LocalTime f$0;
    public final LocalTime f$5;
    public final Object f$1;
    public final Object f$2;
    public final int f$3;
    public final RecyclerView.ViewHolder f$4;

    public MarketItemClickListener(LocalTime localTime, LocalTime localTime2, Object obj, Object obj2, int i, RecyclerView.ViewHolder viewHolder, int i2) {
        this.$r8$classId = i2;
        this.f$0 = localTime;
        this.f$5 = localTime2;
        this.f$1 = obj;
        this.f$2 = obj2;
        this.f$3 = i;
        this.f$4 = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$r8$classId;
        LocalTime localTime = this.f$0;
        // Id 0 goes to the dashboard card handler and any other id to the game list. Fields f$1,
        // f$2 and f$4 must match that branch's casts, or ClassCastException is thrown.
        switch (i) {
            case 0:
                DashboardAdapter.handleCardClick(localTime, this.f$5, (DashboardAdapter) this.f$1, (GameItem) this.f$2, this.f$3, (DashboardAdapter.DashboardViewHolder) this.f$4, view);
                return;
            default:
                GameListAdapter.onItemClicked(localTime, this.f$5, (GameItemModel) this.f$1, (GameListAdapter) this.f$2, this.f$3, (GameListAdapter.GameViewHolder) this.f$4, view);
                return;
        }
    }
}
