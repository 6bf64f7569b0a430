/*
 * Serves as the base for the app's fragments. It caches the host activity in onCreate and inflates
 * and binds the layout named by getViewLayout. It also provides a progress dialog, keyboard
 * helpers, a one-second click throttle and an animated fragment replacement. replaceWithAnimation
 * posts a shared-element transition to the GUI thread: the old fragment fades out, the shared view
 * moves, then the new fragment fades in.
 */
package com.prisavan.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.prisavan.R;
import com.prisavan.ui.transactions.FragmentTransactionManager;
import com.prisavan.ui.transactions.FragmentTransactionService;
import com.prisavan.utils.GuiThreadUtils;

public abstract class BaseFragment extends Fragment {

    /**
     * Transition timings in ms: fade-out runs 0 to 300, the move 300 to 1000, and the fade-in 1000
     * to 1300.
     */
    private static final long FADE_DEFAULT_TIME = 300;
    private static final long MOVE_DEFAULT_TIME = 700;
    private FragmentTransactionManager mTransactionManager;
    private FragmentActivity mActivity;
    private MaterialDialog mDialog;
    private long mLastButtonClickTime = 0;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cached here, so later helpers use this reference instead of calling
        // getActivity(). The next line needs it to be non-null.
        if (getActivity() != null) {
            mActivity = getActivity();
        }
        mTransactionManager = new FragmentTransactionService(mActivity.getSupportFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getViewLayout(), container, false);
        // The unbinder is kept so that onDestroyView can release these view bindings.
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissProgressBar();
        // Releases the bindings made in onCreateView, which must have run before this point.
        mUnbinder.unbind();
    }

    protected FragmentTransactionManager getTransactionManager() {
        return mTransactionManager;
    }

    protected void replaceWithAnimation(Fragment from, Fragment to, int containerId, View view) {
        // Skipped when the fragment is not visible; otherwise it is posted to the GUI thread so
        // the transaction is built there.
        if (isVisible()) {
            GuiThreadUtils.doInGuiThread(() -> performSharedTransition(from, to, containerId, view));
        }
    }

    private void performSharedTransition(final Fragment from, final Fragment to, final int containerId, final View view) {
        FragmentTransaction transaction = getCheckedActivity().getSupportFragmentManager().beginTransaction();
        // Shared-element transitions need API 21, so older versions get a plain open animation
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade exitFade = new Fade();
            exitFade.setDuration(FADE_DEFAULT_TIME);
            from.setExitTransition(exitFade);
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(TransitionInflater.from(getCheckedActivity()).inflateTransition(android.R.transition.move));
            transitionSet.setDuration(MOVE_DEFAULT_TIME);
            // The move waits 300 ms so the exit fade finishes first.
            transitionSet.setStartDelay(FADE_DEFAULT_TIME);
            to.setSharedElementEnterTransition(transitionSet);

            Fade enterFade = new Fade();
            // Starts at 700 + 300 = 1000 ms, after both the fade-out and the move.
            enterFade.setStartDelay(MOVE_DEFAULT_TIME + FADE_DEFAULT_TIME);
            enterFade.setDuration(FADE_DEFAULT_TIME);
            to.setEnterTransition(enterFade);
            // The view's own transition name is used, so the matching view in the target fragment
            // needs that same name.
            transaction.addSharedElement(view, view.getTransitionName());
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        transaction.replace(containerId, to);
        // Allowing state loss lets the replace commit even after the activity saved its state,
        // though the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    protected void showProgressBar(String title) {
        // Builds only one dialog at a time; a null title falls back to the please-wait text.
        if (mDialog == null) {
            mDialog = new MaterialDialog.Builder(getCheckedActivity())
                    .title(title == null ? getString(R.string.please_wait) : title)
                    .progressIndeterminateStyle(true)
                    .cancelable(false)
                    .widgetColor(getResources().getColor(R.color.colorDarkBlue))
                    .progress(true, 0)
                    .show();
        }
    }

    protected void dismissProgressBar() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /**
     * Returns the activity cached in onCreate rather than a fresh getActivity() lookup.
     */
    protected FragmentActivity getCheckedActivity() {
        return mActivity;
    }

    protected abstract int getViewLayout();

    protected FragmentManager getMFragmentManager() {
        return getCheckedActivity().getSupportFragmentManager();
    }

    protected boolean buttonClickedOnce() {
        // Same throttle as the activity: calls at 2000 and 2500 ms give true then false, and the
        // rejected call still resets the timer.
        boolean okToButtonClick = (SystemClock.elapsedRealtime() - mLastButtonClickTime) >= 1000;
        refreshLastClickTime();
        return okToButtonClick;
    }

    private void refreshLastClickTime() {
        mLastButtonClickTime = SystemClock.elapsedRealtime();
    }

    protected void showKeyboard(View textField) {
        InputMethodManager keyboardOperator = (InputMethodManager) getCheckedActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboardOperator != null) {
            keyboardOperator.showSoftInput(textField, 0);
        }
    }

    protected void hideKeyboard() {
        // Without a root view there is no window token to hide the keyboard from.
        if (this.getView() != null) {
            InputMethodManager keyboardOperator = (InputMethodManager) getCheckedActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboardOperator != null) {
                keyboardOperator.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
            }
        }
    }

    protected void hideScreenLocker(View locker){
        // INVISIBLE keeps the locker's layout space, unlike GONE.
        locker.setVisibility(View.INVISIBLE);
    }

    protected void showScreenLocker(View locker){
        locker.setVisibility(View.VISIBLE);
    }
}
