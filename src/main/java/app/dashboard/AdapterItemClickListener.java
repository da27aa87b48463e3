package app.dashboard;

import android.view.View;

import model.GameItem;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final GameItem f$0;
    public final DashboardAdapter2 f$1;

    /**
     * The int argument is dropped. The click reports the captured GameItem itself, not a position
     * looked up later.
     */
    public AdapterItemClickListener(DashboardAdapter2 dashboardAdapter2, GameItem gameItem, int i) {
        this.f$0 = gameItem;
        this.f$1 = dashboardAdapter2;
    }

    @Override
    public final void onClick(View view) {
        GameItem itemviewmodel = this.f$0;
        DashboardAdapter2 this$0 = this.f$1;
        this$0.clickListener.onItemClick(itemviewmodel);
    }
}
