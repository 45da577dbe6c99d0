package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Result of a configure end point request: status and error only.
 */
public class ConfigureEndPointResult extends ApiResult {
}
