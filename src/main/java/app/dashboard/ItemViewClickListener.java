package app.dashboard;

import android.view.View;

import model.GameItem;

public final class ItemViewClickListener implements View.OnClickListener {
    public final GameItem f$0;
    public final DashboardAdapter f$1;

    /**
     * The int argument is never stored. Only the view model and the adapter are kept for the
     * click.
     */
    public ItemViewClickListener(DashboardAdapter dashboardAdapter, GameItem marketViewModel, int i) {
        this.f$0 = marketViewModel;
        this.f$1 = dashboardAdapter;
    }

    @Override
    public final void onClick(View view) {
        GameItem marketviewmodel = this.f$0;
        DashboardAdapter this$0 = this.f$1;
        // chartClickListener is read when the click happens, not when the row is bound.
        this$0.chartClickListener.onChartClick(marketviewmodel);
    }
}
