package com.zenrivio.csp.core.result;

import com.zenrivio.csp.common.api.result.ApiResult;

/**
 * Result of setting enrollment data: status and error only.
 */
public class SetEnrollmentDataResult extends ApiResult {
}
