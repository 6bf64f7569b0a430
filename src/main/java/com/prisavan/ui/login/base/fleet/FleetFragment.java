/*
 * Abstract screen for entering a fleet id. Continue asks the injected presenter for that fleet's
 * vehicles, and the answer comes back through the FleetContract.View callbacks. On success the
 * list is packed into a Bundle under "vehicles" and passed to the subclass's
 * showAvailableVehicleList; errors and an empty fleet show a snackbar. Continue is disabled until
 * the field holds non-blank text and while a request is in progress. The presenter is bound in
 * onViewCreated and unbound in onDestroyView.
 */
package com.prisavan.ui.login.base.fleet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.prisavan.DriverApplication;
import com.prisavan.R;
import com.prisavan.data.entity.VehicleModel;
import com.prisavan.di.login.fleet.FleetModule;
import com.prisavan.ui.BaseFragment;
import com.prisavan.ui.custom.EditTextRobotoMedium;
import com.prisavan.ui.custom.TextViewRobotoLight;
import com.prisavan.ui.custom.TextViewRobotoMedium;
import com.prisavan.ui.custom.TextViewRobotoRegular;
import com.prisavan.utils.MsgUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class FleetFragment extends BaseFragment
    implements View.OnClickListener, TextWatcher, FleetContract.View {

  @BindView(R.id.tvInfo) TextViewRobotoRegular mTvInfo;
  @BindView(R.id.tvRecentlyFleet) TextViewRobotoMedium mRecentlyFleetId;
  @BindView(R.id.tvRecentlyFleetIdInfo) TextViewRobotoLight mRecentlyFleetIdInfo;
  @BindView(R.id.etFleetId) EditTextRobotoMedium mEtFleetId;
  @BindView(R.id.btnBlue) Button mBtnContinue;
  @Inject FleetContract.Presenter mPresenter;

  /**
   * Injection runs once here; the presenter is bound to each view in onViewCreated.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDependency();
  }

  @Override protected int getViewLayout() {
    return R.layout.fragment_fleet;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Bound with each view, as onDestroyView unbinds (a view back from the back stack too).
    mPresenter.bind(this);
    mBtnContinue.setText(getString(R.string.str_continue));
    mBtnContinue.setEnabled(false);
    mBtnContinue.setOnClickListener(this);
    mEtFleetId.addTextChangedListener(this);
    mTvInfo.setText(getString(R.string.choose_vehicle_info));

    // The stored id must not be null, because isEmpty is called on it; an empty string keeps the
    // default text and hides the info line.
    String recentlyUsedFleetId = mPresenter.getRecentlyUsedFleetId();
    if (!recentlyUsedFleetId.isEmpty()) {
      mRecentlyFleetId.setText(recentlyUsedFleetId);
    }

    mRecentlyFleetIdInfo.setVisibility(recentlyUsedFleetId.isEmpty() ? View.GONE : View.VISIBLE);
  }

  private void initDependency() {
    DriverApplication.getComponent().include(new FleetModule()).inject(this);
  }

  @Override public void onClick(View v) {
    // The request is sent only when buttonClickedOnce() returns true, but the keyboard is hidden
    // in every case.
    if (buttonClickedOnce()) {
      mPresenter.getAvailableVehiclesByFleetId(mEtFleetId.getText().toString());
    }
    hideKeyboard();
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    // Input made only of whitespace, such as "   ", is cleared so Continue stays disabled. Text
    // such as " 12 " is kept with its spaces, enables the button and is sent untrimmed.
    if (s.toString().trim().length() == 0) {
      s.clear();
    }
    mBtnContinue.setEnabled(s.length() != 0);
  }

  @Override public void onGetAvailableVehiclesSuccess(List<VehicleModel> vehicles) {
    showAvailableVehicleList(getBundleData(vehicles));
    hideKeyboard();
  }

  private Bundle getBundleData(List<VehicleModel> vehicles) {
    Bundle bundle = new Bundle();
    // The cast to ArrayList means the list passed in must be an ArrayList at run time.
    bundle.putParcelableArrayList("vehicles", (ArrayList) vehicles);
    return bundle;
  }

  protected abstract void showAvailableVehicleList(Bundle bundle);

  @Override public void onGetAvailableVehiclesError(String errorMsg) {
    MsgUtils.showShortSnackBar(getCheckedActivity(), errorMsg);
  }

  @Override public void showRecentlyUsedFleetId(String fleetId) {

  }

  @Override public void showNoVehiclesMessage(String message) {
    hideKeyboard();
    MsgUtils.showShortSnackBar(getCheckedActivity(), message);
  }

  @Override public void showLoadingIndicator() {
    showProgressBar(null);
    mBtnContinue.setEnabled(false);
  }

  /**
   * Re-enables Continue whatever the field holds; the next text change sets the state again from
   * the field's length.
   */
  @Override public void hideLoadingIndicator() {
    dismissProgressBar();
    mBtnContinue.setEnabled(true);
  }

  /**
   * After unbind, the presenter drops results that arrive later, because its callbacks check for
   * an attached view.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    mPresenter.unbind();
  }
}
