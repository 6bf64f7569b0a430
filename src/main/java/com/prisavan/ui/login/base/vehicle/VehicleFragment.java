/*
 * Shows the vehicles passed in the fragment arguments under "vehicles" and sends the driver's
 * choice to the presenter when Continue is pressed. The presenter is injected in onCreate, bound
 * in onViewCreated and unbound in onDestroyView; the adapter is built afterwards in
 * onActivityCreated. Adapter selections go straight to the presenter. Presenter results come back
 * as snackbars or as a call to onVehicleSelected, which subclasses supply.
 */
package com.prisavan.ui.login.base.vehicle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.prisavan.DriverApplication;
import com.prisavan.R;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.di.login.vehicle.VehicleModule;
import com.prisavan.ui.BaseFragment;
import com.prisavan.utils.MsgUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public abstract class VehicleFragment extends BaseFragment implements View.OnClickListener, VehicleAdapterCallback, VehicleContract.View {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.btnBlue)
    Button mBtnContinue;
    /**
     * Filled by initDependency in onCreate; every later lifecycle step assumes it is set.
     */
    @Inject
    VehicleContract.Presenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs once here; init binds the presenter to each view in onViewCreated.
        initDependency();
    }

    private void initDependency() {
        DriverApplication.getComponent()
                .include(new VehicleModule())
                .inject(this);
    }

    private void init() {
        mPresenter.bind(this);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound with each view, as onDestroyView unbinds (a view back from the back stack too).
        init();
        // The shared blue button is relabelled as Continue, and this fragment handles its clicks
        // in onClick.
        mBtnContinue.setText(getString(R.string.str_continue));
        mBtnContinue.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the list gets no adapter. The adapter may call onItemSelected while it
        // is being built, which reaches mPresenter, already bound in onViewCreated.
        if (getArguments() != null) {
            ArrayList<VehicleModel> vehicles = getArguments().getParcelableArrayList("vehicles");
            // The presenter's driver id lets the adapter treat vehicles occupied by this driver as
            // available.
            VehicleAdapter adapter = new VehicleAdapter(getCheckedActivity(), vehicles, this, mPresenter.getDriverId());
            mListView.setAdapter(adapter);
        }
    }

    @Override
    public void showLoadingIndicator() {
        showProgressBar(null);
        // Continue stays disabled while a choice request is pending, so it cannot be sent twice;
        // hideLoadingIndicator enables it again on success or error.
        mBtnContinue.setEnabled(false);
    }

    @Override
    public void hideLoadingIndicator() {
        dismissProgressBar();
        mBtnContinue.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the presenter drops its view, so a request that finishes later changes
        // nothing on screen.
        mPresenter.unbind();
    }

    @Override
    public void onClick(android.view.View view) {
        // The id check matches the only button given this listener; buttonClickedOnce must also
        // pass before chooseVehicle runs.
        if (view.getId() == R.id.btnBlue && buttonClickedOnce()) {
            mPresenter.chooseVehicle();
        }
    }

    @Override
    public void onItemSelected(VehicleModel vehicle) {
        // Only stores the vehicle; nothing is sent until Continue is pressed.
        mPresenter.setSelectedVehicle(vehicle);
    }

    @Override
    public void onOccupiedVehicleSelected() {
        MsgUtils.showLongSnackBar(getCheckedActivity(), getString(R.string.error_busy_vehicle));
    }

    @Override
    public void showNotSelectedError(String error) {
        MsgUtils.showLongSnackBar(getCheckedActivity(), error);
    }

    @Override
    public void chooseVehicleError(String error) {
        MsgUtils.showShortSnackBar(getCheckedActivity(), error);
    }

    @Override
    public void chooseVehicleSuccess() {
        // Reached only after the presenter has saved the chosen vehicle.
        onVehicleSelected();
    }

    /**
     * Subclasses decide where the flow goes once the server accepts the vehicle.
     */
    protected abstract void onVehicleSelected();

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_vehicle;
    }
}
