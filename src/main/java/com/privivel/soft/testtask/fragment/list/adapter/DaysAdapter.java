/*
 * Shows Day records in a RecyclerView. onCreateViewHolder inflates item_day without attaching it,
 * and DayHolder looks up the six views once per row view. onBindViewHolder fills them from the Day
 * at that position whenever a view is reused. The list is kept as given, not copied, so the count
 * and rows follow it, but the adapter learns of changes only when its owner notifies it.
 */
package com.privivel.soft.testtask.fragment.list.adapter;

import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privivel.soft.testtask.R;
import com.privivel.soft.testtask.model.Day;

import java.util.List;

/**
 * One row for each saved Day: its picture, date, place, temperature, title and description.
 */
public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.DayHolder> {
    private final List<Day> mDays;

    public DaysAdapter(List<Day> days) {
        mDays = days;
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        Day day = mDays.get(position);
        // The picture is decoded at full size from its file on every bind, on the main thread; a
        // null path, or a file that cannot be read or decoded, leaves the image empty.
        holder.mImage.setImageBitmap(day.getImagePath() == null
                ? null
                : BitmapFactory.decodeFile(day.getImagePath()));
        holder.mDate.setText(day.getDate());
        holder.mLocation.setText(day.getLocation());
        // degree is already text, so it is shown as stored.
        holder.mDegree.setText(day.getDegree());
        holder.mTitle.setText(day.getTitle());
        holder.mDescription.setText(day.getDescription());
    }

    @Override
    public int getItemCount() {
        return mDays.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final ImageView mImage;
        final TextView mDate;
        final TextView mLocation;
        final TextView mDegree;
        final TextView mTitle;
        final TextView mDescription;

        DayHolder(View view) {
            super(view);
            mImage = view.findViewById(R.id.iv_day_image);
            mDate = view.findViewById(R.id.tv_day_date);
            mLocation = view.findViewById(R.id.tv_day_location);
            mDegree = view.findViewById(R.id.tv_day_degree);
            mTitle = view.findViewById(R.id.tv_day_title);
            mDescription = view.findViewById(R.id.tv_day_description);
        }
    }
}
