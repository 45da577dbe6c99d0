package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

// Fetches the user info from the given service and emits it
internal suspend fun FlowCollector<UserInfo>.emitUserInfo(apiService: ApiService) {
    // Relies on the service url ending with a separator, since "user" is appended directly.
    emit(apiService.polarbearApi.getUser("${apiService.url}user"))
}
