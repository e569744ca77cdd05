// Stand-in of the support-ui EasyViewHolder: a RecyclerView holder that binds one item.
package support.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class EasyViewHolder<T> extends RecyclerView.ViewHolder {

    public EasyViewHolder(Context context, ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    protected EasyViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindTo(int position, T value);

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /** Draws the items that no bound holder class takes (the cells of CellsViewHolderFactory). */
    public interface Factory {
        /** The view type of the item (0 or more), or -1 when this factory does not draw it. */
        int viewTypeOf(Object item);

        EasyViewHolder create(ViewGroup parent, int viewType);
    }
}
