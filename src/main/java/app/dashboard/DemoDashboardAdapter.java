/*
 * Binds a list of game items to dashboard rows in a RecyclerView. onCreateViewHolder inflates a
 * row and caches its five text views in DashboardViewHolder. onBindViewHolder then fills those
 * views from the item at the given position: name, result, open and close times, and a market
 * status found by comparing the close time with the current clock. Each bound row gets an
 * AdapterItemClickListener that sends its item back through clickListener.
 */
package app.dashboard;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.BidInputUtils;

import model.GameItem;

import com.dalmenix.pm.Dashboard.DemoDashboard;
import com.dalmenix.pm.R;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DemoDashboardAdapter extends RecyclerView.Adapter {

    /**
     * Read when a row is clicked, not when it is bound, so reassigning it also affects rows
     * already on screen.
     */
    public ItemClickListener clickListener;
    public final List<GameItem> items;

    public interface ItemClickListener {

        void onItemClick(GameItem game);
    }

    /**
     * Both fields are assigned before the not-null check runs, so a null listener throws only
     * after the fields are set.
     */
    public DemoDashboardAdapter(DemoDashboard itemClickListener, ArrayList arrayList) {
        clickListener = itemClickListener;
        items = arrayList;
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.demo_dashboard_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new DashboardViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        DashboardViewHolder dashboardviewHolder = (DashboardViewHolder) viewHolder;

        GameItem gameItem = items.get(i);
        // Enlarge the characters at positions 4 and 5 of the result
        SpannableString dots = new SpannableString(gameItem.result);
         float maxSize = 1.3F;
        // The result must have at least six characters, or setSpan throws
        // IndexOutOfBoundsException and the bind fails.
        dots.setSpan(new RelativeSizeSpan(maxSize), 4, 6, 0);
        dashboardviewHolder.resultView.setText(dots);

        dashboardviewHolder.nameView.setText(gameItem.name);
        TextView openTime = dashboardviewHolder.openTimeView;

        // appendAndSetText shows "Open " and the open time in openTime.
        StringBuilder sb = BidInputUtils.newBuilder("Open ");
        BidInputUtils.appendAndSetText(sb, gameItem.openTime, openTime);
        dashboardviewHolder.closeTimeView.setText(BidInputUtils.newBuilder("Close ").append(gameItem.closeTime).toString());

        LocalTime now = LocalTime.now();
        // The close time must match HH:mm:ss exactly, in 24-hour form with seconds. A value such
        // as "15:30" makes LocalTime.parse throw DateTimeParseException.
        String closeTimeStr = gameItem.closeTime;

        // Parse the close time from the string
        LocalTime closeTime = LocalTime.parse(closeTimeStr, DateTimeFormatter.ofPattern("HH:mm:ss"));

        // Only times of day are compared, with no date, and a close time equal to now counts as
        // closed. For example, at 13:00:00 a close time of 15:30:00 shows Market Open, while
        // 12:00:00 shows Market Close.
        if (closeTime.isAfter(now)) {

            long secondsDiff = ChronoUnit.SECONDS.between(now, closeTime);

            // Splits the gap into whole hours, minutes and seconds, so 9000 seconds gives 2, 30
            // and 0.
            long hours = secondsDiff / 3600;
            long minutes = (secondsDiff % 3600) / 60;
            long seconds = secondsDiff % 60;

            dashboardviewHolder.marketStatusView.setTextColor(dashboardviewHolder.openTimeView.getResources().getColor(R.color.green));
            dashboardviewHolder.marketStatusView.setText("Market Open");
        } else {
            dashboardviewHolder.marketStatusView.setVisibility(View.VISIBLE);
            dashboardviewHolder.marketStatusView.setTextColor(dashboardviewHolder.closeTimeView.getResources().getColor(R.color.red));

            dashboardviewHolder.marketStatusView.setText("Market Close");
        }

        // A new listener is set on every bind, so a recycled row reports the item it now shows
        // rather than the one bound before.
        dashboardviewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, gameItem, i));
    }

    /**
     * Looks up a row's five TextViews once per inflated row, so later binds reuse them instead of
     * searching the view tree again.
     */
    public static final class DashboardViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView marketStatusView;
        public final TextView openTimeView;
        public final TextView closeTimeView;
        public final TextView resultView;

        public DashboardViewHolder(View view) {
            super(view);

            // Each checkNotNullExpressionValue throws if the layout lacks that id, so a layout
            // missing any of the five views fails when the holder is created, not at bind.
            View findViewById = view.findViewById(R.id.gamename);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.gamename)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.gameresult);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.gameresult)");
            this.resultView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.opentime);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.opentime)");
            this.openTimeView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.marketopenclose);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.marketopenclose)");
            this.marketStatusView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.closetime);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.closetime)");
            this.closeTimeView = (TextView) findViewById5;
        }
    }
}
