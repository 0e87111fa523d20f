/* Stand-in for XUI's RecyclerViewHolder (com.xuexiang.xui): only what this app calls. */
package com.xuexiang.xui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.imageview.ImageLoader;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        // Each call searches the item view again; XUI's holder keeps found views in a SparseArray.
        return (T) itemView.findViewById(viewId);
    }

    public RecyclerViewHolder text(int id, CharSequence sequence) {
        TextView view = findViewById(id);
        view.setText(sequence);
        return this;
    }

    public RecyclerViewHolder image(@IdRes int id, Object uri) {
        ImageView view = findViewById(id);
        ImageLoader.get().loadImage(view, uri);
        return this;
    }

    public RecyclerViewHolder click(@IdRes int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }
}
