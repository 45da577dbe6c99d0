package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Result of an event registration: status and error only.
 */
public class RegisterEventResult extends ApiResult {
}
