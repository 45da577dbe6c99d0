package com.zenrivio.bp.messaging.internal.scheduler;

import com.zenrivio.bp.messaging.IConfigProvider;
import com.zenrivio.csp.internal.base.scheduler.CspScheduledTask;

/**
 * Base class for scheduled messaging tasks that need access to a
 * configuration provider.
 */
public abstract class MsgScheduledTask extends CspScheduledTask {

    /**
     * Supplies the configuration a task falls back on; implementations may return null.
     */
    public abstract  IConfigProvider getConfigurationProvider();
}
