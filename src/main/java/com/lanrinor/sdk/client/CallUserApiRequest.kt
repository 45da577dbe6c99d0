/*
 * Emits the UserInfo fetched from the service's user endpoint, whose URL is the service URL plus
 * "user".
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UserInfo>.requestUserInfo(apiService: ApiService) {
    emit(apiService.polarbearApi.getUser(apiService.url + "user"))
}
