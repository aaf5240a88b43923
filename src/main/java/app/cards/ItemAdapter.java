/*
 * Base RecyclerView adapter that keeps its items in a list and gives subclasses a context, an
 * inflater and an optional callback that click handlers read.
 */
package app.cards;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> items;
    public LayoutInflater inflater;
    public Context context;
    public Callback callback;

    public ItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        setHasStableIds(true);
        // Ids come from each item's hashCode, so items with equal hashes share an id.
        return getItem(position).hashCode();
    }

    public T getItem(int position) {
        // A position at or past the end gives null; a negative one still throws from the list.
        return position < getItemCount() ? items.get(position) : null;
    }

    public interface Callback {
    }
}
