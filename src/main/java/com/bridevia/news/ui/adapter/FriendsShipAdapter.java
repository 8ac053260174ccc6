/*
 * Shows a list of friends in a RecyclerView, one row each with avatar, nickname, formatted time
 * and two coin figures. onCreateViewHolder inflates the row, and the holder binds its views
 * through ButterKnife. onBindViewHolder then reads the entry at the position and pushes its values
 * into those views. The list is given once to the constructor and has no setter here.
 */
package com.bridevia.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.news.R;
import com.bridevia.news.model.FriendsEntry;
import com.bridevia.news.util.TimeUtil;
import com.bridevia.news.util.image.ImageLoader;

import java.util.List;

public class FriendsShipAdapter extends RecyclerView.Adapter<FriendsShipAdapter.FriendsShipViewHolder> {
    private List<FriendsEntry> items;
    private Context context;

    public FriendsShipAdapter(List<FriendsEntry> items, Context context) {
        this.items = items;
        this.context = context;
    }
    @Override
    public FriendsShipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friends_ship, parent, false);
        return new FriendsShipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendsShipViewHolder holder, int position) {
        FriendsEntry entry = items.get(position);
        // Reads the same entry again from the list; the avatar goes through ImageLoader's
        // user-header path rather than its plain image one.
        ImageLoader.loadUserHeader(context,items.get(position).getHead_img(),holder.iv_image);
        holder.tv_friend_name.setText(entry.getNickname());
        holder.tv_time.setText(TimeUtil.formatDateFromString(entry.getFriend_time()));
        // Concatenating with an empty string turns the contributed amount into text, so 15 shows
        // as "15".
        holder.tv_friend_coins1.setText(""+entry.getContribute_goin());
        holder.tv_friend_coins2.setText(entry.getWait_goin());
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never runs against it.
        return items == null ? 0 : items.size();
    }

    class FriendsShipViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_friend_name)
        TextView tv_friend_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_friend_coins1)
        TextView tv_friend_coins1;
        @BindView(R.id.tv_friend_coins2)
        TextView tv_friend_coins2;

        public FriendsShipViewHolder(View itemiew) {
            super(itemiew);
            ButterKnife.bind(this, itemiew);
        }
    }
}
