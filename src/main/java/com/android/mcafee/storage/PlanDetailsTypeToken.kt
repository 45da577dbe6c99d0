package com.android.mcafee.storage

import com.android.mcafee.purchase.data.PlanDetails
import com.google.gson.reflect.TypeToken

/**
 * TypeToken class for gson parsing of the plan details map
 */
class PlanDetailsTypeToken : TypeToken<Map<String, PlanDetails>>()
