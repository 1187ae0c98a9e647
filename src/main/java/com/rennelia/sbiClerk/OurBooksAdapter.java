/*
 * Fills each row of the book list from a Books object: name, description, cover image and a buy
 * button that opens the book's URL with an ACTION_VIEW intent. It uses the view-holder pattern:
 * the three display views are looked up once per inflated row and kept in the row's tag.
 */
package com.rennelia.sbiClerk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class OurBooksAdapter extends ArrayAdapter<Books> {

    public OurBooksAdapter(Context context, ArrayList<Books> books) {
        super(context, R.layout.our_books_item, books);
    }

    private static class ViewHolder {
        TextView nameView;
        TextView descView;
        ImageView imageView;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Books book = getItem(position);
        OurBooksAdapter.ViewHolder viewHolder = null;
        // A null convertView means a fresh row must be inflated; otherwise the recycled row
        // already carries its holder.
        if (convertView == null) {

            viewHolder = new OurBooksAdapter.ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.our_books_item, parent, false);
            viewHolder.nameView = convertView.findViewById(R.id.txtBookName);
            viewHolder.descView = convertView.findViewById(R.id.txtBookDesc);
            viewHolder.imageView = convertView.findViewById(R.id.imgBook);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OurBooksAdapter.ViewHolder) convertView.getTag();
        }
        // The button is looked up and given a new listener on every call, so a recycled row opens
        // the URL of the book now bound to it rather than the one it showed before.
        Button buyBookBtn = convertView.findViewById(R.id.btnBuyNow);
        buyBookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(book.bookUrl)));
            }
        });
        viewHolder.nameView.setText(book.bookName);
        viewHolder.descView.setText(book.bookDesc);
        // bookImage must be a drawable resource id, as OurBooks supplies.
        viewHolder.imageView.setImageResource(book.bookImage);
        return convertView;
    }
}
