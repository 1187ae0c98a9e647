/*
 * Shows one pair of texts, aa and bb, rendered through Utils.fromHtml. The values travel through
 * the fragment's arguments bundle: newInstance stores them, onCreate copies them into fields, and
 * onCreateView, which the framework calls after onCreate, puts them into the two text views.
 */
package com.rennelia.sbiClerk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LearnDetailFragment extends Fragment{
    private String straa;
    private String strbb;
    TextView aaView,bbView;

    /**
     * The framework restores the arguments bundle when it recreates a fragment, and constructor
     * parameters are not restored, so this factory is the way to create the fragment with its
     * texts.
     */
    public static LearnDetailFragment newInstance(String aa,String bb){
        LearnDetailFragment fragment=new LearnDetailFragment();
        Bundle args = new Bundle();
        args.putString("aa", aa);
        args.putString("bb", bb);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        straa = getArguments().getString("aa");
        strbb = getArguments().getString("bb");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.learn_detail_fragment, container, false);
        aaView=view.findViewById(R.id.txtaa);
        bbView = view.findViewById(R.id.txtbb);
        aaView.setText(Utils.fromHtml(straa));
        bbView.setText(Utils.fromHtml(strbb));
        return view;
    }
}
