/*
 * Shows bid records in a RecyclerView. Each row is inflated from layout_bid_history,
 * BidHistoryViewHolder finds its four text views once, and onBindViewHolder fills them from the
 * BidItem at that position. The list given to the constructor is kept by reference, so the row
 * count and the bound data follow whatever it holds when RecyclerView asks.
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

import model.BidItem;
import util.BidInputUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BidHistoryAdapter extends RecyclerView.Adapter {

    public final List<BidItem> items;

    /**
     * Takes a raw ArrayList and stores it as is. Elements are read as BidItem only on bind, so an
     * element of any other type fails there with a cast error.
     */
    public BidHistoryAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates against the parent so its layout params apply, but with attach set to false
        // because RecyclerView adds the row itself.
        View layout =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_bid_history, parent, false);
        Intrinsics.checkNotNullExpressionValue(layout, "view");
        return new BidHistoryViewHolder(layout);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BidHistoryViewHolder viewHolder = (BidHistoryViewHolder) holder;
        BidItem item = this.items.get(position);

        BidInputUtils.appendAndSetText(
                new StringBuilder().append('#'), item.id, viewHolder.idText);
        viewHolder.headingText.setText(item.heading);
        // The points get a fixed suffix, so 250 shows as "250 Points".
        viewHolder.pointText.setText(item.points + " Points");
        BidInputUtils.appendAndSetText(
                new StringBuilder().append(item.date).append(' '), item.time, viewHolder.dateText);
    }

    public static final class BidHistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView idText;
        public final TextView headingText;
        public final TextView pointText;
        public final TextView dateText;

        /**
         * Each findViewById result is null-checked, so a layout that lacks any of the four ids
         * fails when the holder is built rather than later on bind.
         */
        public BidHistoryViewHolder(View itemView) {
            super(itemView);
            View found = itemView.findViewById(R.id.bid_id);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.bid_id)");
            this.idText = (TextView) found;
            found = itemView.findViewById(R.id.heading);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.heading)");
            this.headingText = (TextView) found;
            found = itemView.findViewById(R.id.point);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.point)");
            this.pointText = (TextView) found;
            found = itemView.findViewById(R.id.bid_date);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.bid_date)");
            this.dateText = (TextView) found;
        }
    }
}
