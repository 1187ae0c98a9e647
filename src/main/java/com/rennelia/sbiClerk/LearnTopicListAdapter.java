/*
 * Binds cursor rows to card list items in one of two shapes chosen by the format string: "a" shows
 * column aa, and "ab" shows aa and bb. newView inflates the matching layout and attaches a
 * ViewHolder as its tag, and bindView fills that holder from the current row. getView wraps the
 * base CursorAdapter behaviour to tint the cards in alternating colours. The format must match the
 * columns the cursor was queried with, such as the projection LearnDatabase.getAllItemsFromTable
 * builds for the same format.
 */
package com.rennelia.sbiClerk;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LearnTopicListAdapter extends CursorAdapter
{
    private final Context context;
    private final Cursor cursor;
    private final String tableName;
    private final String format;

    public LearnTopicListAdapter(Context context, Cursor c, int flags,String tableName, String format)
    {
        super(context, c, flags);
        this.context = context;
        this.cursor = c;
        this.tableName = tableName;
        this.format = format;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {
        // The holder is the tag set in newView, and recycled views keep it, so the id lookups
        // happen once per inflated view.
        ViewHolder holder = (ViewHolder) view.getTag();
        String aaText="", bbText="";
        switch (format){
            case "a":
                aaText = cursor.getString(cursor.getColumnIndex("aa"));
                holder.aaView.setText(aaText);
                break;
            case "ab":
                aaText = cursor.getString(cursor.getColumnIndex("aa"));
                bbText = cursor.getString(cursor.getColumnIndex("bb"));
                holder.aaView.setText(aaText);
                holder.bbView.setText(bbText);
                break;
        }


    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = super.getView(position, view, parent);
        CardView cv = v.findViewById(R.id.cv);
        // Odd positions are green and even ones cyan, so row 0 is cyan and row 3 green.
        cv.setCardBackgroundColor(position%2==1 ? Color.GREEN : Color.CYAN );
        return v;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        View view = null;
        // The layout picked here must pair with the branch bindView takes for the same format.
        switch (format){
            case "a":
                view = LayoutInflater.from(context).inflate(R.layout.learn_topic_list_item_aa, parent, false);
                break;
            case "ab":
                view = LayoutInflater.from(context).inflate(R.layout.learn_topic_list_item_aa_bb, parent, false);
                break;
        }
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

    public static class ViewHolder
    {

        public final TextView aaView;
        public final TextView bbView;

        public ViewHolder(View view)
        {
            aaView = view.findViewById(R.id.txtListAa);
            // bindView only writes bbView in the "ab" case.
            bbView = view.findViewById(R.id.txtListBb);
        }
    }
}
