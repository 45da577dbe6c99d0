/*
 * Holds the outcome of an API call (completion flag, success status and error info) and lets a
 * caller attach a callback. setResultCallback invokes the callback at once if the result is
 * already marked completed; otherwise the callback is only stored, and setApiCompleted does not
 * call it.
 */
package com.zenrivio.csp.common.api.result;

import com.zenrivio.csp.common.interfaces.IErrorInfo;
import com.zenrivio.csp.common.interfaces.IResult;
import com.zenrivio.csp.common.interfaces.IResultCallback;
import com.zenrivio.csp.common.interfaces.IResultStatus;

public class ApiResult implements IResult {
    protected IResultCallback resultCb;
    protected boolean apiCompleted;
    protected IResultStatus resultStatus;
    protected IErrorInfo errorInfo;

    private class BooleanResultStatus implements IResultStatus {
        private boolean success;

        BooleanResultStatus(boolean success) {
            this.success = success;
        }

        @Override
        public boolean isSuccess() {
            return success;
        }
    }

	public IErrorInfo getErrorInfo() {
		return errorInfo;
	}

	public IResultCallback getResultCallback() {
		return resultCb;
	}

	public IResultStatus getStatus() {
		// Before setStatus is called this reports failure rather than null, through a new
		// BooleanResultStatus(false) on each call.
		return resultStatus == null ? new BooleanResultStatus(false) : resultStatus;
	}

	public boolean isApiCompleted() {
		return apiCompleted;
	}

	public boolean isResultCallback() {
		return resultCb != null;
	}

	public void setApiCompleted(boolean apiCompleted) {
		this.apiCompleted = apiCompleted;
	}

	public void setErrorInfo(IErrorInfo errorInfo) {
		this.errorInfo = errorInfo;
	}

	public void setResultCallback(IResultCallback resultCb) {
		this.resultCb = resultCb;
		// Order matters: the callback is stored before the check, so onResult sees
		// getResultCallback already set.
		if(isApiCompleted()) {
			getResultCallback().onResult(ApiResult.this);
		}
	}

	public void setStatus(boolean statusValue) {
		this.resultStatus = new BooleanResultStatus(statusValue);
	}
}
