/*
 * Shows every transaction as one row, filling heading, points, date with time, and reference from
 * the Transaction at that position. The points text gets its sign and colour from the type:
 * "credit" gets a "+ " prefix in green and "debit" gets a "- " prefix in red. The adapter keeps
 * the caller's list itself rather than a copy, so the row count and contents follow that list.
 */
package app.history;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.R;

import java.util.ArrayList;
import java.util.List;

import util.BidInputUtils;
import model.Transaction;
import kotlin.jvm.internal.Intrinsics;

public final class AllHistoryAdapter extends RecyclerView.Adapter {
    public final List<Transaction> items;

    public AllHistoryAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's layout params are built for it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_history_all, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AllHistoryHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllHistoryHolder holder2 = (AllHistoryHolder) holder;
        Transaction transaction = this.items.get(position);
        holder2.heading.setText(transaction.heading);
        // Raw points are set first so a type that is neither credit nor debit still shows the
        // unsigned value; the two branches below replace it.
        holder2.point.setText(transaction.points);
        // The match is exact and case-sensitive, so "Credit" falls into neither branch, and a null
        // type would throw here.
        if (transaction.type.equals("credit")) {
            BidInputUtils.appendAndSetText(BidInputUtils.newBuilder("+ "), transaction.points, holder2.point);
            holder2.point.setTextColor(Color.parseColor("#37b64b"));
        } else if (transaction.type.equals("debit")) {
            BidInputUtils.appendAndSetText(BidInputUtils.newBuilder("- "), transaction.points, holder2.point);
            holder2.point.setTextColor(Color.parseColor("#c1282d"));
        }
        // The builder is seeded with the date and one space, then handed to appendAndSetText with
        // the time and the target view, the same pattern used for the signed points.
        BidInputUtils.appendAndSetText(new StringBuilder().append(transaction.date).append(' '), transaction.time, holder2.date);
        holder2.ref.setText(transaction.reference);
    }

    public static final class AllHistoryHolder extends RecyclerView.ViewHolder {
        public final TextView heading;
        public final TextView point;
        public final TextView date;
        public final TextView ref;

        /**
         * Each view is looked up once when the row is inflated, so binding does no tree search.
         * Each check throws at once if the layout lacks that id, instead of failing later during
         * binding.
         */
        public AllHistoryHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.heading);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.heading)");
            this.heading = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.point);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.point)");
            this.point = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.date);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.date)");
            this.date = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.ref);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.ref)");
            this.ref = (TextView) findViewById4;
        }
    }
}
