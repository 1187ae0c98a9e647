/*
 * Screen listing a fixed set of two books. onCreate builds the Books objects in code, each with a
 * name, description, store link and cover drawable. It then sets the toolbar title and hands the
 * list to OurBooksAdapter. Buying goes through the button that adapter puts in each row, not
 * through a row click.
 */
package com.rennelia.sbiClerk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class OurBooks extends AppCompatActivity {

    private OurBooksAdapter sidAdapter;
    private ListView listView;
    ArrayList<Books> bookList;
    private Books book1, book2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.our_books_activity);
        // The order of the adds is the order in which the rows appear.
        bookList = new ArrayList<>();
        book1 = new Books("SBI Clerk 2018 Complete Preparation Book",
                "This book is a complete package for SBI Clerk preparation." +
                        " It contains Study Material, Practice Tests and Previous Year Bank " +
                        "Questions useful for SBI Clerk Exam.",
                "https://www.instamojo.com/ExampleStore/sbi-clerk-2018-complete-preparation-book/?discount=EXAMPLECODE"
                , R.drawable.book1 );

        book2 = new Books("SBI Clerk Banking Awareness",
                "Banking and Financial awareness for SBI Clerk 2018",
                "https://www.instamojo.com/ExampleStore/banking-financial-awareness/?discount=EXAMPLECODE"
                , R.drawable.book2 );
        bookList.add(book1);
        bookList.add(book2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("New Books 2018");
        listView = findViewById(R.id.itemList);
        // Passing the activity itself as the context lets the adapter start activities directly
        // from a row's button.
        sidAdapter = new OurBooksAdapter(this, bookList);
        listView.setAdapter(sidAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

}
