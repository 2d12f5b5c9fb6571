/*
 * Shows a list of AppItem entries in a RecyclerView, each as an icon and a name inside a cell of
 * one fixed size. The constructor keeps the activity, an inflater and that size.
 * onCreateViewHolder inflates item_more_apps, and the ViewHolder applies the size to the cell.
 * onBindViewHolder then fills in the text and icon and attaches a click handler built from the
 * adapter and the item.
 */
package com.veltavia.libs.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.moreadapter.listeners.MoreItemViewClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltavia.libs.interfaces.MoreItemClickListener;
import com.veltavia.libs.pojos.AppItem;
import com.valtavo.freethundervpn.R;

import java.util.List;

public class MoreItemAdapter extends RecyclerView.Adapter {


    public AppCompatActivity activity;
    public List<AppItem> items;
    public MoreItemClickListener clickListener;
    public LayoutInflater inflater;
    public LinearLayout.LayoutParams layoutParams;

    /**
     * The activity must implement MoreItemClickListener, or the cast below throws
     * ClassCastException. The list is kept by reference, so changes made to it elsewhere show up
     * only after the adapter is notified. columnWidth and columnHeight are pixel sizes, the units
     * LayoutParams takes.
     */
    public MoreItemAdapter(AppCompatActivity activity, List list, int columnWidth, int columnHeight)
    {

        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        clickListener = (MoreItemClickListener) activity;
        items = list;

        // A single LayoutParams instance is shared by every cell, so all cells get the same size.
        layoutParams = new LinearLayout.LayoutParams(columnWidth, columnHeight);

    }
    @Override
    public int getItemCount() {
        return items.size();
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_more_apps, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        AppItem item = items.get(position);

        viewHolder.nameText.setText(item.getAppName());

        // Glide first shows a thumbnail at half the requested resolution and then the full image.
        // It keeps both the source and the resized copies on disk. Being tied to the activity, the
        // request stops with the activity's lifecycle.
        Glide
                .with(activity)
                .load(item.getIcon())
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.image);

        // A new listener is set on every bind, so a recycled row clicks through to the item it now
        // shows rather than an earlier one.
        viewHolder.itemView.setOnClickListener( new MoreItemViewClickListener(MoreItemAdapter.this,item));


    }

    /**
     * Declared as an inner class so that each holder can read the adapter's layoutParams when it
     * is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout mainLayout;
        public ImageView image;
        public TextView nameText;

        public ViewHolder( View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.imageView);
            nameText = itemView.findViewById(R.id.txtName);

            mainLayout = itemView.findViewById(R.id.layMain);
            // If the inflated layout has no view with id layMain, this line throws
            // NullPointerException.
            mainLayout.setLayoutParams(layoutParams);
        }
    }
}
