/*
 * Binds a list of notice items to rows inflated from the notice layout, one row per list element.
 * Each holder looks up its three text views once, and each bind copies the item's title, content
 * and a date-plus-time string into them.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenix.pm.R;

import java.util.ArrayList;

import model.NoticeItem;

/** Lists the notices: title, content, and date with time. */
public final class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder> {
    /**
     * The list is held by reference, not copied, so the caller's later changes show on screen only
     * after the adapter is notified of them.
     */
    public final ArrayList<NoticeItem> items;

    public NoticeAdapter(ArrayList<NoticeItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's own params apply.
        return new NoticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        NoticeItem item = items.get(position);
        holder.title.setText(item.title);
        holder.content.setText(item.content);
        // Date and time are joined by one space, and string concatenation turns a null part into
        // the text null.
        holder.date.setText(item.noticeDate + " " + item.noticeTime);
    }

    public static final class NoticeHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView content;
        public final TextView date;

        public NoticeHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            content = view.findViewById(R.id.content);
            date = view.findViewById(R.id.date);
        }
    }
}
