/*
 * Receiver for VPN manager results, with one method per outcome: authentication success or
 * failure, network error, initialisation result, permission request, selected country, and the
 * replies to country list, data usage, user info and plan change requests.
 */
package com.zenrivio.vpn_sdk.listners;

import androidx.annotation.Keep;

import com.zenrivio.vpn_sdk.impl.CountryStructure;
import com.lanrinor.sdk.model.DataUsageResponse;
import com.lanrinor.sdk.model.UserInfo;

import java.util.List;

@Keep

public interface AuthenticateUserCallback {
    void onAuthSuccess();
    void onAuthFaliure(Throwable throwable);
    void onNetworkError(Throwable throwable);
    void onInitialized(boolean isInitialised);
    void onNeedPermission();

    void onCountrySelected(String countryCode);


    void onCountryListResponse(List<CountryStructure> listOfCountries);

    void onDataUsageResponse(DataUsageResponse dataUsage);

    void onUserInfo(UserInfo userCreds);

    void onPlanChangeRequested();
}
