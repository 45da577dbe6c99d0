package com.zenrivio.csp.libs.logger;

/**
 * The CSP library's logger: the core's logger under this package's name.
 */
public interface Logger extends com.zenrivio.csp.internal.base.logging.Logger {
}
