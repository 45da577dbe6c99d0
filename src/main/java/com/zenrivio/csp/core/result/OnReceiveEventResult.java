package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Result of handing a received event to the core: status and error only.
 */
public class OnReceiveEventResult extends ApiResult {
}
