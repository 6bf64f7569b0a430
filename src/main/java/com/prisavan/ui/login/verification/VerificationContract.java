/*
 * Contract between the phone-code verification screen and its presenter. The presenter formats the
 * number, verifies or resends the code and answers through the View callbacks, while the view
 * attaches itself through Lifecycle's bind and unbind.
 */
package com.prisavan.ui.login.verification;

import com.prisavan.data.entity.CountryModel;
import com.prisavan.data.entity.NumberModel;
import com.prisavan.ui.Lifecycle;
import com.prisavan.ui.ProgressView;

import java.util.ArrayList;

public interface VerificationContract {

    interface View extends ProgressView {

        void showVerificationInfo(String formattedNumber);

        void onVerifySuccess();

        void showCodeError(String message);

        void resendSuccess();

        void resendError(String message);
    }

    interface Presenter extends Lifecycle<View> {

        void formatNumberByISO(ArrayList<CountryModel> countries, NumberModel numberModel);

        void verifyMobileToken(String pinCode);

        void resendPinToken();
    }
}
