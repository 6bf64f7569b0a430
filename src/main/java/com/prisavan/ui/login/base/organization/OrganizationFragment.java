/*
 * Lets the user pick one organization from a list and confirm it with the Done button. When its
 * view is created, the fragment binds itself to the injected presenter and asks for the list. The
 * first organization is preselected, the adapter reports later picks, and Done sends the held
 * organization's ID to the presenter. The presenter's replies show errors as snack bars, and the
 * screen is locked or Done is disabled while a request runs. Subclasses decide what follows a
 * successful choice.
 */
package com.prisavan.ui.login.base.organization;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.prisavan.DriverApplication;
import com.prisavan.R;
import com.prisavan.data.entity.OrganizationModel;
import com.prisavan.di.login.organization.OrganizationModule;
import com.prisavan.ui.BaseFragment;
import com.prisavan.ui.custom.TextViewRobotoRegular;
import com.prisavan.ui.login.base.BaseAdapterCallback;
import com.prisavan.utils.MsgUtils;

import java.util.List;

import javax.inject.Inject;

public abstract class OrganizationFragment extends BaseFragment
        implements OrganizationContract.View, View.OnClickListener, BaseAdapterCallback<OrganizationModel> {

    @Inject
    OrganizationContract.Presenter mPresenter;
    @BindView(R.id.tvAuthInfo)
    TextViewRobotoRegular mAuthInfo;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.btnBlue)
    Button mBtnDone;
    @BindView(R.id.screenLockerLayout)
    FrameLayout mScreenLocker;

    /**
     * Holds the organization that Done will send. It starts as an empty model, is replaced by the
     * first entry when a list arrives, and is then replaced by each adapter pick.
     */
    private OrganizationModel mModel = new OrganizationModel();

    @Override
    public void onClick(View v) {
        if (!buttonClickedOnce()) {
            return;
        }

        // Until a non-empty list arrives, mModel is still the default-constructed model, so its ID
        // is what gets sent.
        mPresenter.chooseOrganization(mModel.getId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs once here; the presenter is bound to each view in onViewCreated.
        initDependency();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound with each view, as onDestroyView unbinds (a view back from the back stack too).
        mPresenter.bind(this);

        mBtnDone.setText(R.string.done);
        mBtnDone.setOnClickListener(this);

        mPresenter.getOrganizations();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.fragment_organizations;
    }

    private void initDependency() {
        DriverApplication.getComponent()
                .include(new OrganizationModule())
                .inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAuthInfo.setText(getString(R.string.please_select_organization));
    }

    @Override
    public void showOrganizationList(List<OrganizationModel> organizations) {
        // An empty list leaves the adapter unset and mModel unchanged. Otherwise the first entry
        // is held, matching the adapter's initial check on row 0.
        if (!organizations.isEmpty()) {
            mModel = organizations.get(0);
            mListView.setAdapter(new OrganizationAdapter(getCheckedActivity(), organizations, this));
        }
    }

    @Override
    public void getOrganizationsError(String error) {
        MsgUtils.showShortSnackBar(getCheckedActivity(), error);
    }

    @Override
    public void chooseOrganizationSuccess() {
        organizationSelectSuccess();
    }

    /**
     * Runs after the presenter reports a successful choice; subclasses supply the next step.
     */
    protected abstract void organizationSelectSuccess();

    @Override
    public void chooseOrganizationError(String error) {
        MsgUtils.showShortSnackBar(getCheckedActivity(), error);
    }

    @Override
    public void showLoadingIndicator() {
        showProgressBar(null);
        // Done stays disabled while the choose request runs, so it cannot be sent again until
        // hideLoadingIndicator re-enables it.
        mBtnDone.setEnabled(false);
    }

    @Override
    public void hideLoadingIndicator() {
        dismissProgressBar();
        mBtnDone.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the presenter's replies skip the view, so any result that arrives while
        // no view exists is dropped.
        mPresenter.unbind();
    }

    @Override
    public void lockScreen() {
        showScreenLocker(mScreenLocker);
    }

    @Override
    public void unlockScreen() {
        hideScreenLocker(mScreenLocker);
    }

    @Override
    public void itemSelected(OrganizationModel organizationModel) {
        // Keeps the adapter's latest pick for the next Done click.
        mModel = organizationModel;
    }
}
