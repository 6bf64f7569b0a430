/*
 * Shows the rider details for the current ride: name, the first mobility entry with its driver
 * notes, the assistance list and a footer with location notes. Data comes from the InRideViewModel
 * scoped to the host activity, observed with this fragment as lifecycle owner. Every non-null
 * emission builds a new adapter and footer. The int argument "point" picks pickup notes for 0 and
 * drop-off notes for 1, and the button only goes back.
 */
package com.prisavan.ui.home.dialogs.details;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prisavan.R;
import com.prisavan.data.entity.RideDetailsModel;
import com.prisavan.ui.BaseFragment;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;
import com.prisavan.ui.home.baseRide.InRideViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class RideDetailsDialogFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btnBlue)
    Button mBtnContinue;

    @BindView(R.id.listView)
    ListView mListView;

    @BindView(R.id.profileImage)
    CircleImageView mImageView;

    @BindView(R.id.tvRiderName)
    TextViewRobotoMedium mRiderName;

    @BindView(R.id.tvMobility)
    TextView mMobility;

    @BindView(R.id.tvMobilityNotes)
    TextView mMobilityNotes;

    @BindView(R.id.commonMobilityLayout)
    LinearLayout mCommonMobilityLayout;

    @BindView(R.id.layoutList)
    RelativeLayout mLayoutList;

    /**
     * A reference to the view model.
     */
    protected InRideViewModel mRideViewModel;

    private View mFooterView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity returns the same instance as any other caller that asks the
        // activity for this view model.
        mRideViewModel = ViewModelProviders.of(getCheckedActivity()).get(InRideViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRideViewModel.getRideDetails().observe(this, model -> {
            if (model != null) {
                mListView.setAdapter(new DetailsAdapter(getCheckedActivity(), model.getAssistList()));
                // A later emission replaces the footer instead of adding another.
                mListView.removeFooterView(mFooterView);
                mListView.addFooterView(mFooterView = getFooterView(model));
                mRiderName.setText(model.getCustomerModel().getName());
                // Only the first mobility entry is shown, and an empty list leaves the mobility
                // layout's visibility unchanged.
                if (!model.getMobilityList().isEmpty()) {
                    mCommonMobilityLayout.setVisibility(View.VISIBLE);
                    mMobility.setText(model.getMobilityList().get(0).getName());
                    mMobilityNotes.setText(model.getMobilityList().get(0).getDriverNotes());
                }
                // An empty assistance list hides the whole list block.
                if (model.getAssistList().isEmpty()) {
                    mLayoutList.setVisibility(View.GONE);
                } else {
                    mLayoutList.setVisibility(View.VISIBLE);
                }
            }
        });

        mBtnContinue.setText(R.string.str_continue);
        mBtnContinue.setOnClickListener(this);
    }

    private View getFooterView(RideDetailsModel model) {
        // Inflated without a parent because the ListView attaches it as a footer.
        View view = LayoutInflater.from(getCheckedActivity()).inflate(R.layout.view_location_note, null);
        final TextViewRobotoLight textView = view.findViewById(R.id.tvLocationNotes);
        // Without arguments the footer stays visible, whatever its text.
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing, so without "point" the pickup notes
            // are used.
            final int point = getArguments().getInt("point");
            if(point == 0) {
                textView.setText(model.getPickUpLocation().getNotes());
            } else if(point == 1) {
                textView.setText(model.getDropOffLocation().getNotes());
            } else {
                textView.setVisibility(View.GONE);
            }
            // Blank or whitespace-only notes hide the footer, for example "   " trims to length 0
            // and gives GONE.
            view.setVisibility(textView.getText().toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBlue:
                getCheckedActivity().onBackPressed();
                break;
        }
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_ride_details;
    }
}
