package com.android.mcafee.activation.registration.authstrategy

import android.os.Message
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.chain.ContextInternalPlaceholder
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainableTaskWithLooper
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
