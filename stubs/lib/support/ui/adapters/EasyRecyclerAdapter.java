// Stand-in of the support-ui EasyRecyclerAdapter: a list of mixed items, each drawn by the holder
// class bound to its model class or by the view holder factory.
package support.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class EasyRecyclerAdapter extends RecyclerView.Adapter<EasyViewHolder> {

    /** View types from this value up are the factory's own. */
    private static final int FACTORY_TYPES = 1000;

    private final Context mContext;
    private final ArrayList<Object> mItems = new ArrayList<>();
    private final HashMap<Class<?>, Integer> mBindings = new HashMap<>();
    private final ArrayList<Class<? extends EasyViewHolder>> mHolders = new ArrayList<>();
    private EasyViewHolder.Factory mFactory;
    private EasyViewHolder.OnItemClickListener mListener;

    public EasyRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void viewHolderFactory(EasyViewHolder.Factory factory) {
        mFactory = factory;
    }

    public void bind(Class<?> model, Class<? extends EasyViewHolder> holder) {
        mBindings.put(model, mHolders.size());
        mHolders.add(holder);
    }

    public void setOnClickListener(EasyViewHolder.OnItemClickListener listener) {
        mListener = listener;
    }

    public Object get(int position) {
        return mItems.get(position);
    }

    public void add(Object item, int index) {
        mItems.add(index, item);
        notifyItemInserted(index);
    }

    public void appendAll(Collection<?> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mItems.get(position);
        if (mFactory != null) {
            int type = mFactory.viewTypeOf(item);
            if (type >= 0) {
                return FACTORY_TYPES + type;
            }
        }
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            Integer type = mBindings.get(c);
            if (type != null) {
                return type;
            }
        }
        throw new IllegalStateException("No view holder bound for " + item.getClass());
    }

    @Override
    public EasyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final EasyViewHolder holder;
        if (viewType >= FACTORY_TYPES) {
            holder = mFactory.create(parent, viewType - FACTORY_TYPES);
        } else {
            holder = newHolder(mHolders.get(viewType), parent);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(position, view);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(EasyViewHolder holder, int position) {
        holder.bindTo(position, mItems.get(position));
    }

    private EasyViewHolder newHolder(Class<? extends EasyViewHolder> holderClass, ViewGroup parent) {
        try {
            return holderClass.getConstructor(Context.class, ViewGroup.class)
                    .newInstance(mContext, parent);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }
}
