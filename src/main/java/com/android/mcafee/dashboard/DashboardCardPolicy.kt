package com.android.mcafee.dashboard

import java.util.concurrent.Executor

/**
 * Policy settings for dashboard cards.
 */
class DashboardCardPolicy(val executor: Executor?)
