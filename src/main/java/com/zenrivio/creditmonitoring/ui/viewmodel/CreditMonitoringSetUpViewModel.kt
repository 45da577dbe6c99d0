/*
 * Backs the credit monitoring setup screen. It supplies the support, license and privacy links,
 * parses onboarding JSON into CMOnBoardingResponse, and builds the styled text that carries
 * clickable links. It validates address, unit, name, ZIP and birth date input, and loads and
 * caches the state list from a bundled asset. A finished CMOnBoardingRequest is passed on by
 * publishing an EventSetupCreditMonitoring that carries a new LiveData, which the caller observes
 * for the result Bundle. The only mutable state is stateList, which loadStateList fills and
 * getStateList reuses while it is not empty.
 */
package com.zenrivio.creditmonitoring.ui.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.SpannableUtils
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.CMOnBoardingRequest
import com.zenrivio.creditmonitoring.data.CMOnBoardingResponse
import com.zenrivio.creditmonitoring.data.Country
import com.zenrivio.creditmonitoring.data.States
import com.zenrivio.creditmonitoring.event.EventSetupCreditMonitoring
import com.zenrivio.creditmonitoring.ui.R
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreditMonitoringSetUpViewModel @Inject constructor(application: Application,
                                                         val userInfoProvider: UserInfoProvider,
                                                         val productSettings: ProductSettings,
                                                         val appStateManager: AppStateManager,
                                                         val featureManager: FeatureManager,
                                                         var commonPhoneUtils: CommonPhoneUtils) :
    AndroidViewModel(application) {

    /**
     * Cache of states read from country_state.json. It is empty when nothing has loaded yet or the
     * last load failed, and in either case getStateList reads the asset again.
     */
    private val stateList: MutableList<States> = mutableListOf()

    /**
     * Reads a whole asset file as text and closes both the stream and the reader through use. An
     * IOException is printed, and the method then returns an empty string.
     */
    private fun Context.readAssetText(fileName: String): String {
        try {
            return assets.open(fileName).use { inputStream ->
                inputStream.bufferedReader().use { it.readText() }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getSupportURL(): String {
        return userInfoProvider.mcafeeSupportURL
    }

    fun getLicenseURL(): String {
        return appStateManager.licenceURL
    }

    fun getPrivacyURL(): String {
        return appStateManager.privacyURL
    }

    /**
     * Parses onboarding JSON with Gson. Any exception during parsing returns null instead of
     * propagating, so callers must handle null.
     */
    fun getCreditSetUpOnBoardingData(string: String): CMOnBoardingResponse?{
        val gson = Gson()
        return try {
            gson.fromJson(string, CMOnBoardingResponse::class.java)
        }catch (e: Exception){
            null
        }
    }
    /**
     * Runs on the IO dispatcher inside viewModelScope's context, so the asset read and the parse
     * leave the caller's thread and are cancelled with the ViewModel.
     */
    private suspend fun loadStateList() : List<States> {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            try {
                val jsonContent = getApplication<Application>().readAssetText("country_state.json")
                val gson = Gson()
                val country = gson.fromJson(jsonContent, Country::class.java)
                // Clearing first stops a repeated load from duplicating entries.
                stateList.clear()
                stateList.addAll(country.states)
            } catch (jsonException: Exception) {
                McLog.e("CreditMonitoringSetUpViewModel", "Error loading state list JSON, Error: ${jsonException.localizedMessage}")
                return@withContext listOf()
            }
            // Returns the cached list object itself, so a later load that clears and refills it
            // also changes what earlier callers hold.
            return@withContext stateList
        }
    }

    /**
     * Reads the asset only while the cache is empty. After a successful load, the cached list is
     * returned without any IO.
     */
    suspend fun getStateList(): List<States>{
        return if(stateList.isEmpty()) loadStateList()
        else stateList
    }

    /**
     * Builds the security notice: the notice text in primaryColor, then the "why" string as a link
     * in secondaryColor that runs csPrivacyPolicy when tapped.
     */
    fun setSecurityInfoText(
        context: Context?,
        primaryColor: Int,
        secondaryColor: Int,
        csPrivacyPolicy: ClickableSpan): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        //Text 1
        val middleText = "${context?.resources?.getString(R.string.cm_setup_security_text) ?: ""} "
        builder.append(
            SpannableUtils.spanText(
                primaryColor,
                0,
                middleText.length, middleText
            )
        )
        //space after first string
        builder.append(" ")

        // second Link
        var rightText = context?.resources?.getString(R.string.cm_setup_why)
        // The link is added only when the context can resolve the string, so a null context gives
        // spacing with no link.
        if (rightText != null) {
            builder.append(
                SpannableUtils.spanWithHyperLinkText(
                    secondaryColor,
                    0,
                    rightText.length, rightText, csPrivacyPolicy, true
                )
            )
        }

        //space after second Link
        builder.append(" ")
        return builder
    }

    /**
     * Uses the same layout as setSecurityInfoText, with the secure-info string and the learn-more
     * link, but without the extra true argument to spanWithHyperLinkText.
     */
    fun learnHowMcAfeeProtectText(context : Context?, primaryColor:Int,secondaryColor:Int
                                  ,csPrivacyPolicy: ClickableSpan):
            SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        //left text
        val leftText = "${context?.resources?.getString(R.string.cm_setup_info_is_secure)} "
        builder.append(
            SpannableUtils.spanText(
                primaryColor,
                0,
                leftText.length, leftText
            )
        )
        //space after first string
        builder.append(" ")

        // second Link
        val rightText = context?.resources?.getString(R.string.cm_setup_learn_more)
        if (rightText != null) {
            builder.append(
                SpannableUtils.spanWithHyperLinkText(
                    secondaryColor,
                    0,
                    rightText.length, rightText, csPrivacyPolicy
                )
            )
        }
        //space after second Link
        builder.append(" ")
        return builder
    }

    /**
     * Accepts letters, digits, space and the punctuation in the class below, and needs at least
     * three characters. For example, "12 Elm" passes, "12" is too short, and "Elm!" fails on the
     * exclamation mark.
     */
    fun isAddressValid(name: String?): Boolean{
        if(name.isNullOrEmpty()){
            return false
        }
        //Valid characters are ( a-z,A-Z,0-9,@’.,#-\;: )
        val pattern = Pattern.compile("[a-zA-Z0-9\\@' \\.,#\\-\\\\:;]+")
        val matcher = pattern.matcher(name)
        return matcher.matches() && name.length > 2
    }

    /**
     * Uses the same character class as isAddressValid but sets no minimum length, so a
     * one-character unit such as "A" passes.
     */
    fun isUnitValid(name: String?): Boolean{
        if(name.isNullOrEmpty()){
            return false
        }

        val pattern = Pattern.compile("[a-zA-Z0-9\\@' \\.,#\\-\\\\:;]+")
        val matcher = pattern.matcher(name)
        return matcher.matches()
    }

    fun isNameValid(name: String?): Boolean{
        if(name.isNullOrEmpty()){
            return false
        }
        //Allowed characters are ( a-z,A-Z, ,-,‘, )
        val pattern = Pattern.compile("[A-Za-z' -]+", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(name)
        return matcher.matches() && name.isNotEmpty()
    }

    /**
     * Only US ZIPs are checked, and they must be digits alone with no length rule. "02139" passes,
     * "0213A" fails, and any other locale returns false.
     */
    fun isZIPValid(zip: String?, locale: Locale = Locale.US): Boolean{
        if(zip.isNullOrEmpty()){
            return false
        }

        if(locale == Locale.US){
            val usPattern = Pattern.compile("[0-9]+")
            val matcher = usPattern.matcher(zip)
            return matcher.matches()
        }
        return false
    }

    /**
     * The returned LiveData is the same instance carried in the published event, so whatever posts
     * a Bundle to it reaches the caller's observers. Nothing is posted here.
     */
    fun initiateOnBoarding(request: CMOnBoardingRequest): LiveData<Bundle> {
        val result = MutableLiveData<Bundle>()
        Command.publish(EventSetupCreditMonitoring(request, result))
        return result
    }

    /**
     * Returns the date formatted as "dd MMM yyyy" in the default locale. The flag is true when the
     * date is at least 18 calendar years before today. A future date is after that point, so the
     * flag is false.
     */
    fun getDate(calendar: Calendar): Pair<String, Boolean>{
        val date: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val todayCalendar = Calendar.getInstance()
        val diff = todayCalendar.timeInMillis - calendar.timeInMillis
        val ageInYears = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
        val adultCalendar = Calendar.getInstance()
        adultCalendar.add(Calendar.YEAR, -18)
        //if age is 18 calendar years or above
        if(!calendar.after(adultCalendar)){
            return Pair(date.format(calendar.time),true)
        }
        return Pair(date.format(calendar.time), false)
    }

    /**
     * Asks FeatureManager about the three-bureau score and report features in one call.
     * CreditMonitoringSettingsViewModel makes the same call to choose its bureau list.
     */
    fun is3BEnabled(): Boolean {
        return featureManager.isFeaturesVisible(listOf(Feature.THREE_B_SCORE, Feature.THREE_B_REPORT))
    }
}
