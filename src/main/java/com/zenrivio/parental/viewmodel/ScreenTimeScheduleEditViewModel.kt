/*
 * Keeps an editable set of screen-time schedule rules as a JSON array and exposes them to the UI
 * through LiveData. The array is loaded lazily from the rules held by appStateManager, or built as
 * three empty default schedules from the policy set by addPredefinedPolicy, and every edit reaches
 * it through getJSONArray. Edits to the name, times, days and enabled switch first run conflict
 * checks against the rules, then change the rule object in place, set the edited flags and post
 * only the changed row; a conflict posts to errorStateLiveData instead. getUpdatedScreenTimeRules
 * returns the edited array as a string, and rulesLock guards most access to it from the IO
 * coroutines.
 */
package com.zenrivio.parental.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenrivio.parental.networkservice.ParentalControlsService
import com.zenrivio.parental.networkservice.model.PreDefinedUserGroupResponse
import com.zenrivio.parental.networkservice.model.ScreenTimeResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * appStateManager supplies the stored rules string, the child's age and the scheduleAdded and
 * scheduleEdited flags that the methods below read and set.
 */
class ScreenTimeScheduleEditViewModel @Inject constructor(
    application: Application,
    var appStateManager: AppStateManager,
    private val parentalControlsService: ParentalControlsService
): AndroidViewModel(application = application) {

    /**
     * The working copy of all rules; each edit mutates one of its objects in place, so it holds
     * unsaved edits until it is reloaded or replaced.
     */
    private lateinit var jsonArray: JSONArray
    /**
     * Held by the update methods for the whole check-then-write sequence, so two coroutines cannot
     * both pass a conflict check and then write.
     */
    private val rulesLock = Any()
    internal var screenTimeList =
        MutableLiveData<List<ScreenTimeResponse>>()
    /**
     * Carries a single-entry map from a rule's position to its updated model, so observers can
     * redraw one row instead of the whole list.
     */
    private val screenTimeItemLiveData: MutableLiveData<Map<Int, ScreenTimeResponse>> =
        MutableLiveData()
    /**
     * Keyed by the schedule name typed by the user; true marks a duplicate name, false marks a
     * time or day conflict.
     */
    val errorStateLiveData: MutableLiveData<Map<String, Boolean>> = MutableLiveData()

    private lateinit var preDefinedUserGroupResponse: PreDefinedUserGroupResponse

    private var hasConflict = false
    /**
     * Set to false when defaults are built and back to true by refreshScreenTimeList once any rule
     * has both times and at least one day.
     */
    internal var nextEnabled = true
    /**
     * Set by clearData so the next getScreenTimeData rereads the stored rules instead of reusing
     * the in-memory array.
     */
    private var needsReload = false

    /**
     * Must run with a non-empty response before getDefaultScreenTimeRules, which reads the
     * lateinit policy and would throw if it was never assigned.
     */
    fun addPredefinedPolicy(response: String) {
        if (response.isNotEmpty()){
        val gson = GsonBuilder().create()
        preDefinedUserGroupResponse = gson.fromJson(response, PreDefinedUserGroupResponse::class.java)
        }
    }

    /**
     * Drops any shown error and forces the stored rules to be reread on the next getScreenTimeData
     * call, discarding unsaved edits.
     */
    fun clearData(){
        errorStateLiveData.value = null
        needsReload = true
    }

    /**
     * Builds the array on first use through getJSONArray, so the result is the stored rules, or
     * the defaults when none are stored.
     */
    fun getUpdatedScreenTimeRules(): String = synchronized(rulesLock) {
        if (!::jsonArray.isInitialized){
            jsonArray = getJSONArray()
        }
        jsonArray.toString()
    }

    /**
     * Chooses the source of the list: with no schedule added yet it reads stored rules or
     * defaults; with an array already loaded and no reload requested it shows the in-memory edits;
     * otherwise it replaces the array with the stored rules.
     */
    fun getScreenTimeData(): LiveData<List<ScreenTimeResponse>> {
        if (!appStateManager.scheduleAdded) {
            needsReload = false
            refreshScreenTimeList(false)
        }
        else if (::jsonArray.isInitialized && !needsReload){
            refreshScreenTimeList(true)
        }
        else {
            needsReload = false
            val storedRules = getScreenTimeRules()
            // An empty stored string leaves the array as it was, and the refresh below then falls
            // back to the defaults.
            if (storedRules.isNotEmpty()) synchronized(rulesLock) { jsonArray = JSONArray(storedRules) }
            refreshScreenTimeList(false)
        }

        // The returned LiveData is filled asynchronously by the coroutine in
        // refreshScreenTimeList, so it may still hold the previous list when this returns.
        return screenTimeList
    }

    /**
     * isInitialized true serialises the in-memory array; false reads the stored rules and, when
     * they are empty, builds the defaults, which also resets the array and nextEnabled.
     */
    private fun refreshScreenTimeList(isInitialized:Boolean){
            CoroutineScope(Dispatchers.IO).launch {
                val rules = when {
                    isInitialized -> {
                        synchronized(rulesLock) { jsonArray.toString() }
                    }
                    else -> synchronized(rulesLock) { getScreenTimeRules().ifEmpty { getDefaultScreenTimeRules() } }
                }
                val gson = Gson()
                // A local parse of the snapshot string, separate from the field, so the models are
                // built outside the lock.
                val jsonArray = JSONArray(rules)

                (0 until jsonArray.length()).map { index ->
                    val jsonObject = jsonArray.getJSONObject(index)
                    gson.fromJson(jsonObject.toString(), ScreenTimeResponse::class.java)
                }.also {
                    // setting next Button status
                    it.forEach { screenTimeScheduleModel ->
                        if (screenTimeScheduleModel.from.isNotEmpty() && screenTimeScheduleModel.to.isNotEmpty() &&
                            screenTimeScheduleModel.daysOfWeek.toString() != "[-1, -1, -1, -1, -1, -1, -1]"
                        ) {
                            nextEnabled = true
                        }
                    }
                    // postValue is used because this runs on an IO thread.
                    screenTimeList.postValue(it)
                }
            }
    }

    /**
     * Only parses the given string into models and changes no state; a malformed string throws
     * JSONException.
     */
    fun checkScreenTimeRules(jsonStr: String): ArrayList<ScreenTimeResponse>{
        val gson = Gson()
        val jsonArray = JSONArray(jsonStr)
        val screenTimeResponse = ArrayList<ScreenTimeResponse>()
        for (i in 0 until jsonArray.length()){
            val jsonObject = jsonArray.getJSONObject(i)
            val response = gson.fromJson(jsonObject.toString(), ScreenTimeResponse::class.java)
            screenTimeResponse.add(response)
        }

        return screenTimeResponse
    }

    @JvmName("getScreenTimeItem")
    fun getScreenTimeItem(): LiveData<Map<Int, ScreenTimeResponse>> =
        screenTimeItemLiveData

    /**
     * Converts the edited JSON object to a model so the row observer receives the same type as the
     * full list.
     */
    private fun postScreenTimeItem(position: Int, jsonObject: JSONObject) {
        val gson = Gson()
        val screenTimeResponse: ScreenTimeResponse =
            gson.fromJson(jsonObject.toString(),ScreenTimeResponse::class.java)
        val map = HashMap<Int,ScreenTimeResponse>()
        map.put(position,screenTimeResponse)
        screenTimeItemLiveData.postValue(map)
    }

    @JvmName("getScreenTimeRules")
    fun getScreenTimeRules() = appStateManager.screenTimeRules

    fun nextButtonStatus(): Boolean{
        return nextEnabled
    }

    companion object {
        const val AGE_UNDER_8 = "ageUnder8"
        const val AGES_8_TO_13 = "ages8to13"
        const val AGES_ABOVE_13 = "agesAbove13"
        const val AGE_GROUP_4 = "4+"
        const val AGE_GROUP_9 = "9+"
        const val AGE_GROUP_12 = "12+"
        const val AGE_GROUP_17 = "17+"
    }

    fun initJSONArray(str: String) {
        // Replaces the working array outright without taking rulesLock; later edits apply to this
        // parsed copy.
        jsonArray = JSONArray(str)
    }

    // Method to get the age group based on the child's age
    private fun getAgeGroup(): String {
        val age = appStateManager.childAge
        return if (age in 1..7) {
            AGE_UNDER_8
        }
        else if (age in 8..13) {
            AGES_8_TO_13
        }
        else {
            AGES_ABOVE_13
        }
    }

    /**
     * For example, a child aged 10 maps to ages8to13 and so to "9+", and an age of 14 maps to
     * "12+".
     */
    fun getIosPredefinedAgeFilter() : String{
        return when (getAgeGroup()) {
            AGE_UNDER_8 -> {
                AGE_GROUP_4
            }
            AGES_8_TO_13 -> {
                AGE_GROUP_9
            }
            AGES_ABOVE_13 -> {
                AGE_GROUP_12
            }
            else -> AGE_GROUP_4 //mustn't come here
        }

    }

    /**
     * -1 in a slot means that day is not selected; updateScheduleDays writes the day index into
     * its own slot, so a slot holds either -1 or its index.
     */
    private fun createEmptyDaysOfWeek() : ArrayList<Int>{
        val list = arrayListOf<Int>()
        for(i in 0 until 7)
            list.add(-1)

        return list
    }

    fun getDefaultScreenTimeRules(): String {

        var _categoryList: ArrayList<String> = ArrayList()
        // Checks the policy's string form for "android" before reading the nested Android category
        // list.
        if (preDefinedUserGroupResponse.toString().contains("android")){
            val categoryList = preDefinedUserGroupResponse.policies.categoriesAppBlocked.os.android
            if (categoryList.isNotEmpty()){
                // A non-empty Android list becomes the blocked categories of every default
                // schedule; otherwise they get an empty list.
                _categoryList = categoryList as ArrayList<String>
            }
        }
        // Marks a schedule as added and disables Next until a rule gets times and days.
        appStateManager.scheduleAdded = true
        nextEnabled = false
        jsonArray = JSONArray()
        // The same daysOfWeek, categories and whitelist instances are put into all three schedules
        // below.
        val daysOfWeek = JSONArray(Gson().toJson(createEmptyDaysOfWeek()))
        val categories = JSONArray(Gson().toJson(_categoryList))
        val whitelist = JSONArray(Gson().toJson(ArrayList<Any>()))

        try {
            val jsonObjectSchedule1 = JSONObject()
            jsonObjectSchedule1.put("type", "screenTime")
            jsonObjectSchedule1.put("edited", false)
            jsonObjectSchedule1.put("enabled", false)
            jsonObjectSchedule1.put("scheduleName", "Schedule 1")
            jsonObjectSchedule1.put("from", "")
            jsonObjectSchedule1.put("to", "")
            jsonObjectSchedule1.put("daysOfWeek", daysOfWeek)
            jsonObjectSchedule1.put("userId","")
            jsonObjectSchedule1.put("groupId", "")
            jsonObjectSchedule1.put("iosAgeGroup", getIosPredefinedAgeFilter())
            jsonObjectSchedule1.put("blacklistedCategory", categories)
            jsonObjectSchedule1.put("whitelistedCategory", whitelist)

            val jsonObjectSchedule2 = JSONObject()
            jsonObjectSchedule2.put("type", "screenTime")
            jsonObjectSchedule2.put("edited", false)
            jsonObjectSchedule2.put("enabled", false)
            jsonObjectSchedule2.put("scheduleName", "Schedule 2")
            jsonObjectSchedule2.put("from", "")
            jsonObjectSchedule2.put("to", "")
            jsonObjectSchedule2.put("daysOfWeek", daysOfWeek)
            jsonObjectSchedule2.put("userId","")
            jsonObjectSchedule2.put("groupId", "")
            jsonObjectSchedule2.put("iosAgeGroup", getIosPredefinedAgeFilter())
            jsonObjectSchedule2.put("blacklistedCategory", categories)
            jsonObjectSchedule2.put("whitelistedCategory", whitelist)

            val jsonObjectSchedule3 = JSONObject()
            jsonObjectSchedule3.put("type", "screenTime")
            jsonObjectSchedule3.put("edited", false)
            jsonObjectSchedule3.put("enabled", false)
            jsonObjectSchedule3.put("scheduleName", "Schedule 3")
            jsonObjectSchedule3.put("from", "")
            jsonObjectSchedule3.put("to", "")
            jsonObjectSchedule3.put("daysOfWeek", daysOfWeek)
            jsonObjectSchedule3.put("userId","")
            jsonObjectSchedule3.put("groupId", "")
            jsonObjectSchedule3.put("iosAgeGroup", getIosPredefinedAgeFilter())
            jsonObjectSchedule3.put("blacklistedCategory", categories)
            jsonObjectSchedule3.put("whitelistedCategory", whitelist)

            // The three schedules differ only in scheduleName; all start disabled, unedited, with
            // empty times and no days.
            jsonArray.put(0, jsonObjectSchedule1)
            jsonArray.put(1, jsonObjectSchedule2)
            jsonArray.put(2, jsonObjectSchedule3)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Also leaves the field holding this array, so callers may use either the string or the
        // field.
        return jsonArray.toString()
    }

    fun getJSONArray(): JSONArray{
        // The stored rules are reloaded whenever no schedule has been added, even if the array
        // already holds edits. When they are reloaded, the scheduleAdded flag is set first. An
        // empty stored string builds the default rules instead.
        if (!::jsonArray.isInitialized && getScreenTimeRules().isNotEmpty() || !appStateManager.scheduleAdded){
            appStateManager.scheduleAdded = true
            // getDefaultScreenTimeRules assigns the field itself, but the assignment here then
            // replaces it with a fresh parse of the returned string.
            jsonArray = JSONArray(getScreenTimeRules().ifEmpty { getDefaultScreenTimeRules() })
        }
        return jsonArray
    }

    fun updateScheduleName(pos: Int, text: String) {
        CoroutineScope(Dispatchers.IO).launch { synchronized(rulesLock) {
            // Names are compared ignoring case against every rule; re-entering the renamed
            // rule's current name, in any letter case, is accepted.
            if (!getJSONArray().optJSONObject(pos)?.optString("scheduleName").equals(text, true) &&
                isScheduleNameTaken(text)) {
                // The key's value true tells observers the name is a duplicate, unlike the false
                // posted for time conflicts.
                hasConflict = true
                val map = HashMap<String, Boolean>()
                map[text] = true
                errorStateLiveData.postValue(map)
            } else {
                hasConflict = false
                val rulesJsonArray = getJSONArray()
                val jsonObject = rulesJsonArray.get(pos) as JSONObject
                // Writes into the object held by the array, so the edit is in the working copy at
                // once.
                jsonObject.put("scheduleName", text)
                jsonObject.put("edited", true)
                appStateManager.scheduleEdited = true
                rulesJsonArray.put(pos, jsonObject)
                postScreenTimeItem(pos, jsonObject)
            }
        } }
    }

    fun updateFromTime(from: String, name: String, pos: Int, daysOfWeek: ArrayList<Int>) {
        CoroutineScope(Dispatchers.IO).launch { synchronized(rulesLock) {
            // Tests only the new start time against the windows of the other rules on the days
            // already selected for this rule.
            if (isConflictingOnOtherRules(pos, from, daysOfWeek)) {
                hasConflict = true
                val map = HashMap<String, Boolean>()
                map[name] = false
                errorStateLiveData.postValue(map)
            } else {
                val rulesJsonArray = getJSONArray()
                val jsonObject = rulesJsonArray.get(pos) as JSONObject
                jsonObject.put("from", from)
                // Changing the start clears the end, so the end must be picked again and is then
                // checked by updateToTime.
                jsonObject.put("to", "")
                jsonObject.put("edited", true)
                appStateManager.scheduleEdited = true
                rulesJsonArray.put(pos, jsonObject)
                postScreenTimeItem(pos, jsonObject)
            }
        } }
    }

    fun updateToTime(to: String, name: String, pos: Int, daysOfWeek: ArrayList<Int>) {
        CoroutineScope(Dispatchers.IO).launch { synchronized(rulesLock) {
            // The new end time is checked alone against other rules' windows; the span between
            // this rule's from and to is not checked here.
            if (isConflictingOnOtherRules(pos, to, daysOfWeek)) {
                hasConflict = true
                val map = HashMap<String, Boolean>()
                map[name] = false
                errorStateLiveData.postValue(map)
            } else {
                val rulesJsonArray = getJSONArray()
                val jsonObject = rulesJsonArray.get(pos) as JSONObject
                jsonObject.put("to", to)
                jsonObject.put("edited", true)
                appStateManager.scheduleEdited = true
                rulesJsonArray.put(pos, jsonObject)
                postScreenTimeItem(pos, jsonObject)
            }
        } }
    }

    fun updateScheduleDays(
        days: ArrayList<Int>,
        pos: Int,
        day: Int,
        from: String,
        to: String,
        name: String
    ) {
        CoroutineScope(Dispatchers.IO).launch { synchronized(rulesLock) {
            // Checks every rule already listing this day, including the rule at pos, and needs all
            // four times present to report a conflict.
            if (isConflictingSchedule(day, from, to)) {
                hasConflict = true
                val map = HashMap<String, Boolean>()
                map[name] = false
                errorStateLiveData.postValue(map)
            } else {
                hasConflict = false
                val rulesJsonArray = getJSONArray()
                val jsonObject = rulesJsonArray.get(pos) as JSONObject
                // day must be 0..6; the caller's list is changed in place and written back as the
                // rule's whole day list.
                days[day] = day
                jsonObject.put("daysOfWeek", JSONArray(Gson().toJson(days)))
                jsonObject.put("edited", true)
                appStateManager.scheduleEdited = true
                rulesJsonArray.put(pos, jsonObject)
                postScreenTimeItem(pos, jsonObject)
            }
        } }
    }

    /**
     * Runs synchronously on the calling thread, unlike the update methods, and does no conflict
     * check since removing a day cannot add an overlap.
     */
    fun removeScheduleDays(days: ArrayList<Int>, pos: Int, day: Int) = synchronized(rulesLock) {
        val rulesJsonArray = getJSONArray()
        val jsonObject = rulesJsonArray.get(pos) as JSONObject
        days[day] = -1
        jsonObject.put("daysOfWeek", JSONArray(Gson().toJson(days)))
        jsonObject.put("edited", true)
        appStateManager.scheduleEdited = true
        rulesJsonArray.put(pos, jsonObject)
        postScreenTimeItem(pos, jsonObject)
    }

    /**
     * Stores the opposite of the passed flag: true writes false and false writes true.
     */
    fun toggleSwitch(pos: Int, enabled: Boolean) = synchronized(rulesLock) {
        val rulesJsonArray = getJSONArray()
        val jsonObject = rulesJsonArray.get(pos) as JSONObject
        if (enabled) {
            jsonObject.put("enabled", false)
        } else {
            jsonObject.put("enabled", true)
        }
        jsonObject.put("edited", true)
        appStateManager.scheduleEdited = true
        rulesJsonArray.put(pos, jsonObject)
        postScreenTimeItem(pos, jsonObject)
    }

    private fun isConflictingOnOtherRules(
        position: Int,
        input: String,
        daysOfWeek: ArrayList<Int>
    ): Boolean {
        val gson = Gson()
        val jsonArray = getJSONArray()
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.getJSONObject(i)
            val scheduleModel = gson.fromJson(obj.toString(), ScreenTimeResponse::class.java)
            var from = ""
            var to = ""
            // The rule being edited keeps empty bounds, which makes isTimeWithinWindow return
            // false, so a rule never conflicts with itself.
            if (position != i) {
                from = scheduleModel.from
                to = scheduleModel.to
            }
            if (isTimeWithinWindow(from, to, input)) {
                daysOfWeek.forEach { selectedDays ->
                    if (selectedDays != -1 && scheduleModel.daysOfWeek.contains(selectedDays)) {
                        return true
                    }
                }
            }
        }
        return false
    }


    private fun isScheduleNameTaken(input: String): Boolean {
        val gson = Gson()
        val jsonArray = getJSONArray()
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.getJSONObject(i)
            val scheduleModel = gson.fromJson(obj.toString(), ScreenTimeResponse::class.java)
            // Case-insensitive, so "Schedule 1" and "schedule 1" count as the same name.
            if (scheduleModel.scheduleName.equals(input, true)) {
                return true
            }
        }
        return false
    }

    private fun isConflictingSchedule(selectedDay: Int, from: String, to: String): Boolean {
        val gson = Gson()
        val jsonArray = getJSONArray()
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.getJSONObject(i)
            val scheduleModel = gson.fromJson(obj.toString(), ScreenTimeResponse::class.java)

            if (scheduleModel.daysOfWeek.contains(selectedDay)) {
                if (from.isNotEmpty() && to.isNotEmpty() && scheduleModel.from.isNotEmpty() && scheduleModel.to.isNotEmpty()) {
                    // Two windows overlap when either one's end point lies inside the other; with
                    // 09:00 to 12:00 stored and 11:00 to 13:00 requested, 11:00 lies inside the
                    // stored window, so it conflicts.
                    if (isTimeWithinWindow(scheduleModel.from, scheduleModel.to, from) ||
                        isTimeWithinWindow(scheduleModel.from, scheduleModel.to, to) ||
                        isTimeWithinWindow(from, to, scheduleModel.from) ||
                        isTimeWithinWindow(from, to, scheduleModel.to)
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun isTimeWithinWindow(from: String?, to: String?, curr: String?): Boolean {
        if (from.isNullOrEmpty() || to.isNullOrEmpty() || curr.isNullOrEmpty()) {
            return false
        }
        // Equal end points count as inside, and a window whose from equals its to matches every
        // time.
        if (from.equals(to, ignoreCase = true) ||
            from.equals(curr, ignoreCase = true) ||
            curr.equals(to, ignoreCase = true)
        ) {
            return true
        }
        try {
            var startCal: Calendar
            var endCal: Calendar
            var currCal: Calendar
            // Each time parses onto the same base date and is moved by the same day, so only the
            // hours and minutes decide the order.
            SimpleDateFormat("HH:mm", Locale.getDefault()).parse(from).run {
                startCal = Calendar.getInstance().apply {
                    time = this@run
                    add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            SimpleDateFormat("HH:mm", Locale.getDefault()).parse(to).run {
                endCal = Calendar.getInstance().apply {
                    time = this@run
                    add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            SimpleDateFormat("HH:mm", Locale.getDefault()).parse(curr).run {
                currCal = Calendar.getInstance().apply {
                    time = this@run
                    add(Calendar.DAY_OF_MONTH, 1)
                }
            }
            val currTime = currCal.time
            // Strictly between the bounds; with from 09:00 and to 17:00, 12:00 is inside and 08:59
            // is not.
            if (currTime.after(startCal.time) && currTime.before(endCal.time)
            ) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }
}
