/*
 * Shows the topics of one tab as a scrolling list and routes a tap to the matching screen. The tab
 * name arrives as the "item" argument and names the table whose rows the adapter copies once into
 * MySingleRow objects. The cursor itself stays open in a field, so a tap can re-read the row's
 * type, format and noOfTests. The cursor and database opened while the view is built are closed in
 * onDestroyView. Taps on rows of type "more" go to handleClickOnMore, which matches the topic
 * title to a fixed set of extra screens and outside links.
 */
package com.rennelia.sbiClerk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class MainListFragment extends Fragment {
    private MainListDatabase mainListDatabase;
    QuizDatabase quizDatabase;
    /**
     * Set in setupRecyclerView and sent with every learn or quiz intent.
     */
    String selectedTab;
    private Cursor listItemsCursor;
    /**
     * Used as the web link and, for newer app versions, wrapped inside the app URI by
     * getFacebookPageURL.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/examplepage";
    public static String FACEBOOK_PAGE_ID = "examplepage";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(
                R.layout.main_frag_tab, container, false);
        setupRecyclerView(recyclerView);
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list's cursor and database are opened again with the next view.
        listItemsCursor.close();
        mainListDatabase.close();
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The fragment must be created with an "item" argument, as MainPagerAdapter.getItem does.
        selectedTab = getArguments().getString("item");
        recyclerView.setAdapter(new SimpleStringRecyclerViewAdapter(getActivity(), selectedTab));
    }

    public class SimpleStringRecyclerViewAdapter
            extends RecyclerView.Adapter<SimpleStringRecyclerViewAdapter.ViewHolder> {

        private final TypedValue mTypedValue = new TypedValue();
        private ArrayList<MySingleRow> mValues;
        ArrayList<MySingleRow> rows;



        public SimpleStringRecyclerViewAdapter(Context context, String selected_tab) {
            // The database and cursor are kept in fields of the outer fragment so onDestroyView
            // can close them.
            mainListDatabase = new MainListDatabase(getContext());
            listItemsCursor = mainListDatabase.getTopicsFromTable(selected_tab);
            rows = new ArrayList<>();
            // Rows are copied in cursor order, so list position n is cursor row n, which the click
            // handler depends on. An empty table leaves the list empty.
            listItemsCursor.moveToFirst();
            while (!listItemsCursor.isAfterLast()){
                MySingleRow p = new MySingleRow(listItemsCursor.getString(listItemsCursor.getColumnIndex("topic")),
                        listItemsCursor.getString(listItemsCursor.getColumnIndex("subtopic"))
                );
                rows.add(p);
                listItemsCursor.moveToNext();
            }
            mValues = rows;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.main_frag_list_item, parent, false);


            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Only topic and subtopic are held per row; the other columns are read from the cursor
            // on click.
            holder.mBoundRow = mValues.get(position);
            holder.txtItemName.setText(holder.mBoundRow.topic);
            holder.txtItemDescription.setText(holder.mBoundRow.subtopic);

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Context context = v.getContext();
                    // Moving the shared cursor to this row gives the columns MySingleRow does not
                    // keep; tapping the third row, for example, moves it to position 2.
                    listItemsCursor.moveToPosition(position);
                    // A new QuizDatabase is made on every tap, and createZTable receives the topic
                    // and its test count before the type is checked, so this runs even for "more"
                    // and unknown types.
                    quizDatabase = new QuizDatabase(context);
                    quizDatabase.createZTable(listItemsCursor.getString(listItemsCursor.getColumnIndex("topic")),
                            listItemsCursor.getInt(listItemsCursor.getColumnIndex("noOfTests")));
                    Intent intent=null;
                    // Unknown types return without opening anything. "more" also returns after
                    // passing the topic title to handleClickOnMore, so it never gets the tableName
                    // and selectedTab extras.
                    switch (listItemsCursor.getString(listItemsCursor.getColumnIndex("type"))){
                        case "learn" :
                            intent = new Intent(context, LearnTopicListActivity.class);
                            intent.putExtra("format", listItemsCursor.getString(listItemsCursor.getColumnIndex("format")));
                            break;
                        case "quiz":
                            intent = new Intent(context, QuizTestListActivity.class);
                            break;
                        case "more":
                            handleClickOnMore(listItemsCursor.getString(listItemsCursor.getColumnIndex("topic")));
                            return;
                        default:
                            return;
                    }
                    // The topic string is what the next screen receives under the key tableName.
                    intent.putExtra("tableName", listItemsCursor.getString(listItemsCursor.getColumnIndex("topic")));
                    intent.putExtra("selectedTab",selectedTab);
                    startActivity(intent);
                }
            });
        }


        @Override
        public int getItemCount() {
            return mValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView txtItemName;
            public final TextView txtItemDescription;
            public MySingleRow mBoundRow;

            public ViewHolder(View view) {
                super(view);
                mView = view;

                txtItemName = view.findViewById(R.id.itemssName);
                txtItemDescription = view.findViewById(R.id.itemDesc);
            }

            @Override
            public String toString() {
                return super.toString() + " '" + txtItemName.getText();
            }
        }
    }

    /**
     * Holds only the two display strings of a topic row.
     */
    public static class MySingleRow {
        String topic,subtopic;
        MySingleRow(String topic, String subtopic){
            this.topic = topic;
            this.subtopic = subtopic;
        }
    }

    /**
     * Picks a link for the page. If the Facebook app package is installed at or above a fixed
     * version code, the result is a facewebmodal URI wrapping FACEBOOK_URL; below that version it
     * is a page URI built from FACEBOOK_PAGE_ID. If the app is not installed, getPackageInfo
     * throws NameNotFoundException and the plain web URL is returned.
     */
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }


    /**
     * Matches the exact, case-sensitive topic title, and unmatched titles do nothing. Most cases
     * build an intent and reach the single startActivity at the end, while Rate Us starts its own
     * activity and returns.
     */
    public void handleClickOnMore(String title){
        Intent intent;
        switch (title){
            case "Special Notes":
                intent= new Intent(getContext(), SpecialNotesListActivity.class);
                break;
            case "Our Books":
                intent = new Intent(getActivity(), OurBooks.class);
                break;
            case "More Study Material":
                intent = new Intent(getActivity(), WhatsappActivity.class);
                break;
            case "Rate Us":
                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);

                // These flags open the store page as its own task and document, and it is not kept
                // in history once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                    startActivity(intent);
                }
                return;
            case "Connect on Facebook":
                String facebookUrl = getFacebookPageURL(getActivity());
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(facebookUrl));
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}
