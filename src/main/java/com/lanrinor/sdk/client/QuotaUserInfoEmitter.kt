package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

// Emits user info for the unlimited-data check
internal suspend fun FlowCollector<UserInfo>.emitQuotaUserInfo(apiService: ApiService) {
    // Same user endpoint as the regular fetch; the url must end with a separator.
    emit(apiService.polarbearApi.getUser("${apiService.url}user"))
}
