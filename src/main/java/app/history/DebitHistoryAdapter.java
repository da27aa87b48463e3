/*
 * Lists the debit transactions out of a mixed list without filtering the list itself. getItemCount
 * counts every item, and rows whose type is not exactly "debit" are bound with their container set
 * to GONE. Debit rows are filled like the all-history rows: heading, red points with a "- "
 * prefix, date with time, and reference. It inflates the same row layout as the all-history list
 * and relies on that layout also holding the ll container.
 */
package app.history;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.R;

import java.util.ArrayList;
import java.util.List;

import util.BidInputUtils;
import model.Transaction;
import kotlin.jvm.internal.Intrinsics;

public final class DebitHistoryAdapter extends RecyclerView.Adapter {
    public final List<Transaction> items;

    public DebitHistoryAdapter(ArrayList items1) {
        // Stores the caller's list, not a copy.
        this.items = items1;
    }

    @Override
    public final int getItemCount() {
        // Non-debit items are counted too; they keep their adapter positions and only their rows
        // are hidden.
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_history_all, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DebitHistoryHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DebitHistoryHolder holder2 = (DebitHistoryHolder) holder;
        Transaction transaction = this.items.get(position);
        // Exact, case-sensitive match; a null type would throw here.
        if (transaction.type.equals("debit")) {
            // Set explicitly because a recycled holder may have been made GONE for a non-debit row
            // and would otherwise stay hidden.
            holder2.linearLayout.setVisibility(View.VISIBLE);
            holder2.heading.setText(transaction.heading);
            // Only debit rows reach this point, so the sign and colour are fixed rather than
            // chosen by type.
            BidInputUtils.appendAndSetText(BidInputUtils.newBuilder("- "), transaction.points, holder2.point);
            holder2.point.setTextColor(Color.parseColor("#c1282d"));
            BidInputUtils.appendAndSetText(new StringBuilder().append(transaction.date).append(' '), transaction.time, holder2.date);
            holder2.ref.setText(transaction.reference);
        } else {
            // GONE, so the hidden row also takes no space in the list.
            holder2.linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the row's views once per inflation so each bind only sets text and visibility.
     */
    public static final class DebitHistoryHolder extends RecyclerView.ViewHolder {
        public final LinearLayout linearLayout;
        public final TextView heading;
        public final TextView point;
        public final TextView date;
        public final TextView ref;

        public DebitHistoryHolder(View view) {
            super(view);
            // ll is the container whose visibility binding toggles. This check and the ones after
            // it throw at inflation if an id is missing from the layout.
            View findViewById = view.findViewById(R.id.ll);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.ll)");
            this.linearLayout = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.heading);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.heading)");
            this.heading = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.point);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.point)");
            this.point = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.date);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.date)");
            this.date = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.ref);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.ref)");
            this.ref = (TextView) findViewById5;
        }
    }
}
