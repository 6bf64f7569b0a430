/*
 * Shows a list of AssistanceModel entries in a dialog. newInstance stores the list in the
 * arguments bundle, onCreateView binds the layout's views and fills the ListView from that bundle,
 * and onDestroyView releases the bindings.
 */
package com.prisavan.ui.home.dialogs.assistance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prisavan.R;
import com.prisavan.data.entity.AssistanceModel;

import java.util.ArrayList;

/**
 * Dialog listing the rider's assistance needs of one category. The list travels in the
 * arguments, so it survives recreation.
 */
public class AssistanceDialogFragment extends DialogFragment {

    private static final String ASSISTANCE_LIST = "assistance_list";

    @BindView(R.id.listView)
    ListView mListView;

    private Unbinder mUnbinder;

    /**
     * Use this instead of the constructor so the list lands in the arguments. The caller still
     * shows the dialog itself.
     */
    public static AssistanceDialogFragment newInstance(ArrayList<AssistanceModel> assistanceList) {
        AssistanceDialogFragment fragment = new AssistanceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ASSISTANCE_LIST, assistanceList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assistance, container, false);
        // Binding must follow inflation, since the ids are looked up under the inflated view;
        // mListView is null before this.
        mUnbinder = ButterKnife.bind(this, view);

        // Without arguments or a context the list stays empty.
        if (getArguments() != null && getContext() != null) {
            ArrayList<AssistanceModel> assistanceList = getArguments().getParcelableArrayList(ASSISTANCE_LIST);
            if (assistanceList != null) {
                mListView.setAdapter(new AssistanceInfoAdapter(getContext(), assistanceList));
            }
        }
        return view;
    }

    /**
     * The close button only dismisses the dialog.
     */
    @OnClick(R.id.btnClose)
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the bound views. The fragment object can outlive its view
        // and would otherwise keep the old ListView.
        mUnbinder.unbind();
    }
}
