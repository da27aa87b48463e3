/*
 * Shows wallet entries one row each from layout_wallet_list, with no filtering and no colouring.
 * Each row shows the id with a '#' prefix, number and status as given, points with a '-' prefix,
 * and date with time. Each prefix goes to BidInputUtils.appendAndSetText together with the field
 * and its view. The adapter keeps the caller's list rather than a copy.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.R;

import java.util.ArrayList;
import java.util.List;

import util.BidInputUtils;
import model.WalletEntry;
import kotlin.jvm.internal.Intrinsics;

public final class WalletListAdapter extends RecyclerView.Adapter {
    public final List<WalletEntry> items;

    public WalletListAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the caller's list directly.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallet_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new WalletHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WalletHolder holder2 = (WalletHolder) holder;
        WalletEntry walletEntry = this.items.get(position);
        // The prefix builder holds a single character. Unlike the history rows' "- ", the minus
        // before points has no space after it.
        BidInputUtils.appendAndSetText(new StringBuilder().append('#'), walletEntry.id, holder2.id);
        // Number and status are set as plain text with no prefix.
        holder2.number.setText(walletEntry.number);
        BidInputUtils.appendAndSetText(new StringBuilder().append('-'), walletEntry.points, holder2.point);
        holder2.status.setText(walletEntry.status);
        // The builder is seeded with the date and one space, and the time is handed along to be
        // added after it.
        BidInputUtils.appendAndSetText(new StringBuilder().append(walletEntry.date).append(' '), walletEntry.time, holder2.bidDate);
    }

    public static final class WalletHolder extends RecyclerView.ViewHolder {
        public final TextView id;
        public final TextView status;
        public final TextView point;
        public final TextView bidDate;
        public final TextView number;

        /**
         * Each view is looked up once per inflated row; R.id.bid_date feeds bidDate. A missing id
         * throws at once rather than during binding.
         */
        public WalletHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.id);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.id)");
            this.id = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.status);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.status)");
            this.status = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.point);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.point)");
            this.point = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.bid_date);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.bid_date)");
            this.bidDate = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.number);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.number)");
            this.number = (TextView) findViewById5;
        }
    }
}
