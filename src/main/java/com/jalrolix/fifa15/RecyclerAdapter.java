/*
 * Shows each GuideData's title in a one-TextView row and turns a tap into an Intent for
 * DetailActivity carrying the title plus either the row's text as "data" or, when that is null,
 * its parent id as "pos". The Intent is handed to AdManager.showIntentAds rather than started
 * here, so that call decides when the screen opens.
 */
package com.jalrolix.fifa15;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.Holder> {
    ArrayList<GuideData> list;
    Activity activity;
    public RecyclerAdapter(ArrayList<GuideData> list, Activity activity){
        this.list = list;
        this.activity = activity;
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // list_item's root must be a TextView, since onBindViewHolder casts itemView to one;
        // attachToRoot is false because RecyclerView adds the row itself.
        return new Holder(activity.getLayoutInflater().inflate(R.layout.list_item, parent, false));
    }
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final GuideData item = list.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        // Set again on each bind, so a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DetailActivity.class);
                intent.putExtra("title", item.getTitle());
                // Topics (from getMainList) carry no text: DetailActivity lists the topic at "pos".
                if (item.getData() == null){
                    intent.putExtra("pos", item.getParentId());
                }else {
                    intent.putExtra("data", item.getData());
                }
                AdManager.showIntentAds(intent, activity);
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView){
            super(itemView);
        }
    }
}
