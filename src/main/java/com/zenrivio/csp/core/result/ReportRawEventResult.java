package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Result of reporting a raw event: status and error only.
 */
public class ReportRawEventResult extends ApiResult {
}
