/*
 * Shows win records in a RecyclerView, one row per WinItem, inflated from layout_win_history.
 * WinHistoryViewHolder finds the four text views once, and onBindViewHolder fills them from the
 * item at the given position. The constructor's list is kept by reference, so its current size and
 * contents drive what RecyclerView shows.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.R;

import java.util.ArrayList;
import java.util.List;

import model.WinItem;
import util.BidInputUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WinHistoryAdapter extends RecyclerView.Adapter {

    public final List<WinItem> items;

    /**
     * Takes a raw ArrayList and stores it as is. Elements are cast to WinItem only on bind, so a
     * wrong element type fails there.
     */
    public WinHistoryAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the parent for layout params but does not attach, since RecyclerView adds
        // the row itself.
        View layout =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_win_history, parent, false);
        Intrinsics.checkNotNullExpressionValue(layout, "view");
        return new WinHistoryViewHolder(layout);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WinHistoryViewHolder viewHolder = (WinHistoryViewHolder) holder;
        WinItem item = this.items.get(position);

        // The id and date views are filled through BidInputUtils.appendAndSetText. Each call gets
        // a builder that already holds its prefix: '#' for the id, and the date plus one space for
        // the time.
        BidInputUtils.appendAndSetText(
                new StringBuilder().append('#'), item.id, viewHolder.idText);
        viewHolder.headingText.setText(item.heading);
        viewHolder.pointText.setText(item.points);
        BidInputUtils.appendAndSetText(
                new StringBuilder().append(item.date).append(' '), item.time, viewHolder.dateText);
    }

    public static final class WinHistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView idText;
        public final TextView headingText;
        public final TextView pointText;
        public final TextView dateText;

        /**
         * Every lookup is null-checked, so a layout missing win_id, heading, point or date fails
         * when the holder is created. Note that the date view here uses R.id.date.
         */
        public WinHistoryViewHolder(View itemView) {
            super(itemView);
            View found = itemView.findViewById(R.id.win_id);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.win_id)");
            this.idText = (TextView) found;
            found = itemView.findViewById(R.id.heading);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.heading)");
            this.headingText = (TextView) found;
            found = itemView.findViewById(R.id.point);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.point)");
            this.pointText = (TextView) found;
            found = itemView.findViewById(R.id.date);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.date)");
            this.dateText = (TextView) found;
        }
    }
}
