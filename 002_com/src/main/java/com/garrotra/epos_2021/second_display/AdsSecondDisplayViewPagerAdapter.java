/*
 * Shows a horizontal strip of advert images, one per AdsModel, inside a RecyclerView. Each row
 * gets its picture from a PNG file named after the model's id in the app's "epos2021" external
 * files folder, loaded by Glide. notifyData swaps in a whole new list and makes every row bind
 * again.
 */
package com.garrotra.epos_2021.second_display;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrotra.R;

import java.io.File;
import java.util.ArrayList;

public class AdsSecondDisplayViewPagerAdapter extends RecyclerView.Adapter<AdsSecondDisplayViewPagerAdapter.ViewHolder> {
    private ArrayList<AdsModel> adsModels;
    private Context activity;

    public AdsSecondDisplayViewPagerAdapter(Context activity, ArrayList<AdsModel> adsModels) {
        this.adsModels = adsModels;
        this.activity = activity;
    }

    /**
     * Returns the same count as getItemCount; SecondDisplay's auto-scroll uses it to know when to
     * wrap back to the first advert.
     */
    public int getSize() {
        return adsModels.size();
    }

    public void notifyData(ArrayList<AdsModel> adsArrayList) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show up here
        // after the next notify.
        this.adsModels = adsArrayList;
        notifyDataSetChanged();
    }

    @Override
    public AdsSecondDisplayViewPagerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            View view =
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_ads_second_display, viewGroup, false);
            return new AdsSecondDisplayViewPagerAdapter.ViewHolder(view);
        } catch (Exception e) {
            e.getMessage();
        }
        // Reached only when inflating the row layout throws.
        return null;
    }


    @Override
    public void onBindViewHolder(final AdsSecondDisplayViewPagerAdapter.ViewHolder viewHolder, final int i) {
        AdsModel data = adsModels.get(i);
        // For an id of 7 the path is "<external files>/epos2021/7.png". A missing or unreadable
        // file shows the launcher icon, as does the wait while loading.
        Glide.with(activity)
                .load(new File(activity.getExternalFilesDir("epos2021").getAbsolutePath()) + "/" + data.getId() + ".png")
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(viewHolder.imgAds);
    }

    @Override
    public int getItemCount() {
        return adsModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAds;

        public ViewHolder(View view) {
            super(view);
            imgAds = view.findViewById(R.id.imgAds);
        }
    }
}
