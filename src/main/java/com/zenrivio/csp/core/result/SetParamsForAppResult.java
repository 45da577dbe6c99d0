package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Result of setting an app's parameters: status and error only.
 */
public class SetParamsForAppResult extends ApiResult {
}
