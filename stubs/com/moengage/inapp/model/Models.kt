// Stand-in for the marketing SDK's in-app model classes: the registry does not serve the library.
package com.moengage.inapp.model

import com.moengage.core.model.AccountMeta
import com.moengage.core.model.BaseData
import com.moengage.inapp.model.actions.Action
import org.json.JSONObject

class CampaignContext(val payload: JSONObject)

class CampaignData(val campaignId: String, val campaignName: String, val campaignContext: CampaignContext)

class InAppData(accountMeta: AccountMeta, val campaignData: CampaignData) : BaseData(accountMeta)

class ClickData(accountMeta: AccountMeta, val campaignData: CampaignData, val action: Action) : BaseData(accountMeta)
