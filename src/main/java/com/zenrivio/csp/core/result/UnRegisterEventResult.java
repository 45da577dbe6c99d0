package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Result of an event unregistration: status and error only.
 */
public class UnRegisterEventResult extends ApiResult {
}
