/*
 * Callback that ThirdPartyLoginActionListener notifies with the shared result object; successes
 * for either platform arrive through getQQLoginResult.
 */
package com.hb.wmgct.ui.account;

import com.hb.wmgct.net.model.account.GetThirdPartyLoginResultData;

public interface ThirdPartyLoginResultCallback {
    void getQQLoginResult(GetThirdPartyLoginResultData loginResultData);

    void getSinaLoginResult(GetThirdPartyLoginResultData loginResultData);
}
