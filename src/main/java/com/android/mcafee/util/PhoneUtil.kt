/*
 * Maps the device's current mobile network to an international calling code. A singleton object
 * holds a lookup table from three-digit mobile country codes to calling codes. Its init block
 * fills the table once, when the object is first touched, so getCountryCode always reads a
 * populated map. getCountryCode asks the telephony service for the network operator string, takes
 * its first three characters, and swaps them for the matching calling code when one exists. A
 * missing or too-short operator, or a thrown exception, leaves an empty string, and an unknown
 * prefix is returned unchanged.
 */
package com.android.mcafee.util

import android.content.Context
import android.telephony.TelephonyManager
import com.zenrivio.android.debug.McLog

/**
 * Kotlin object: one shared instance, created on first access. The map is written only during that
 * construction and afterward only read by getCountryCode.
 */
object PhoneUtil {
    // Mobile country code (first three digits of the network operator) to international calling code
    private lateinit var mmcToCCMap: HashMap<String, String>

    /**
     * Builds a fresh map and fills it with fixed pairs. Keys are three-character strings in the
     * same form getCountryCode extracts, and values are calling codes without a leading plus sign.
     * Calling it again would replace the whole table rather than merge into it.
     */
    private fun initMmcToCCMap() {
        // 100 is only the starting capacity; the HashMap grows as the entries below are added.
        mmcToCCMap = HashMap(100)
        mmcToCCMap["289"] = "995"
        mmcToCCMap["412"] = "93"
        mmcToCCMap["276"] = "355"
        mmcToCCMap["603"] = "213"
        mmcToCCMap["544"] = "1684"
        mmcToCCMap["213"] = "376"
        mmcToCCMap["631"] = "244"
        mmcToCCMap["365"] = "1264"
        mmcToCCMap["344"] = "1268"
        mmcToCCMap["722"] = "54"
        mmcToCCMap["283"] = "374"
        mmcToCCMap["363"] = "297"
        mmcToCCMap["505"] = "61"
        mmcToCCMap["232"] = "43"
        mmcToCCMap["400"] = "994"
        mmcToCCMap["364"] = "1242"
        mmcToCCMap["426"] = "973"
        mmcToCCMap["470"] = "880"
        mmcToCCMap["342"] = "1246"
        mmcToCCMap["257"] = "375"
        mmcToCCMap["206"] = "32"
        mmcToCCMap["702"] = "501"
        mmcToCCMap["616"] = "229"
        mmcToCCMap["350"] = "1441"
        mmcToCCMap["402"] = "975"
        mmcToCCMap["736"] = "591"
        mmcToCCMap["218"] = "387"
        mmcToCCMap["652"] = "267"
        mmcToCCMap["724"] = "55"
        mmcToCCMap["348"] = "1284"
        mmcToCCMap["528"] = "673"
        mmcToCCMap["284"] = "359"
        mmcToCCMap["613"] = "226"
        mmcToCCMap["642"] = "257"
        mmcToCCMap["456"] = "855"
        mmcToCCMap["624"] = "237"
        // Several keys share one value: this one and the 310 to 316 group further down all yield
        // "1". The reverse mapping from calling code to MCC is therefore not unique.
        mmcToCCMap["302"] = "1"
        mmcToCCMap["625"] = "238"
        mmcToCCMap["346"] = "1345"
        mmcToCCMap["623"] = "236"
        mmcToCCMap["622"] = "235"
        mmcToCCMap["730"] = "56"
        mmcToCCMap["460"] = "86"
        mmcToCCMap["732"] = "57"
        mmcToCCMap["654"] = "269"
        mmcToCCMap["629"] = "242"
        mmcToCCMap["548"] = "682"
        mmcToCCMap["712"] = "506"
        mmcToCCMap["612"] = "225"
        mmcToCCMap["219"] = "385"
        mmcToCCMap["368"] = "53"
        mmcToCCMap["280"] = "357"
        mmcToCCMap["230"] = "420"
        mmcToCCMap["630"] = "243"
        mmcToCCMap["238"] = "45"
        mmcToCCMap["638"] = "253"
        mmcToCCMap["366"] = "1767"
        mmcToCCMap["370"] = "1809"
        mmcToCCMap["514"] = "670"
        mmcToCCMap["740"] = "593"
        mmcToCCMap["602"] = "20"
        mmcToCCMap["706"] = "503"
        mmcToCCMap["627"] = "240"
        mmcToCCMap["657"] = "291"
        mmcToCCMap["248"] = "372"
        mmcToCCMap["636"] = "251"
        mmcToCCMap["288"] = "298"
        mmcToCCMap["542"] = "679"
        mmcToCCMap["244"] = "358"
        mmcToCCMap["208"] = "33"
        mmcToCCMap["742"] = "594"
        mmcToCCMap["547"] = "689"
        mmcToCCMap["628"] = "241"
        mmcToCCMap["607"] = "220"
        mmcToCCMap["282"] = "995"
        mmcToCCMap["262"] = "49"
        mmcToCCMap["620"] = "233"
        mmcToCCMap["266"] = "350"
        mmcToCCMap["202"] = "30"
        mmcToCCMap["290"] = "299"
        mmcToCCMap["352"] = "1473"
        mmcToCCMap["340"] = "590"
        mmcToCCMap["535"] = "1671"
        mmcToCCMap["704"] = "502"
        mmcToCCMap["611"] = "224"
        mmcToCCMap["632"] = "245"
        mmcToCCMap["738"] = "592"
        mmcToCCMap["372"] = "509"
        mmcToCCMap["708"] = "504"
        mmcToCCMap["454"] = "852"
        mmcToCCMap["216"] = "36"
        mmcToCCMap["274"] = "354"
        // 404 and 405 both map to "91", just as 440 and 441 both map to "81", so one calling code
        // can cover more than one MCC.
        mmcToCCMap["404"] = "91"
        mmcToCCMap["405"] = "91"
        mmcToCCMap["510"] = "62"
        mmcToCCMap["432"] = "98"
        mmcToCCMap["418"] = "964"
        mmcToCCMap["272"] = "353"
        mmcToCCMap["425"] = "972"
        mmcToCCMap["222"] = "39"
        mmcToCCMap["338"] = "1876"
        mmcToCCMap["441"] = "81"
        mmcToCCMap["440"] = "81"
        mmcToCCMap["416"] = "962"
        mmcToCCMap["401"] = "7"
        mmcToCCMap["639"] = "254"
        mmcToCCMap["545"] = "686"
        mmcToCCMap["467"] = "850"
        mmcToCCMap["450"] = "82"
        mmcToCCMap["419"] = "965"
        mmcToCCMap["437"] = "996"
        mmcToCCMap["457"] = "856"
        mmcToCCMap["247"] = "371"
        mmcToCCMap["415"] = "961"
        mmcToCCMap["651"] = "266"
        mmcToCCMap["618"] = "231"
        mmcToCCMap["606"] = "218"
        mmcToCCMap["295"] = "423"
        mmcToCCMap["246"] = "370"
        mmcToCCMap["270"] = "352"
        mmcToCCMap["455"] = "853"
        mmcToCCMap["294"] = "389"
        mmcToCCMap["646"] = "261"
        mmcToCCMap["650"] = "265"
        mmcToCCMap["502"] = "60"
        mmcToCCMap["472"] = "960"
        mmcToCCMap["610"] = "223"
        mmcToCCMap["278"] = "356"
        mmcToCCMap["551"] = "692"
        mmcToCCMap["534"] = "1670"
        mmcToCCMap["609"] = "222"
        mmcToCCMap["617"] = "230"
        mmcToCCMap["334"] = "52"
        mmcToCCMap["550"] = "691"
        mmcToCCMap["259"] = "373"
        mmcToCCMap["212"] = "377"
        mmcToCCMap["428"] = "976"
        mmcToCCMap["297"] = "382"
        mmcToCCMap["354"] = "1664"
        mmcToCCMap["604"] = "212"
        mmcToCCMap["643"] = "258"
        mmcToCCMap["414"] = "95"
        mmcToCCMap["649"] = "264"
        mmcToCCMap["536"] = "674"
        mmcToCCMap["429"] = "977"
        mmcToCCMap["204"] = "31"
        mmcToCCMap["362"] = "599"
        mmcToCCMap["546"] = "687"
        mmcToCCMap["530"] = "64"
        mmcToCCMap["710"] = "505"
        mmcToCCMap["614"] = "227"
        mmcToCCMap["621"] = "234"
        mmcToCCMap["242"] = "47"
        mmcToCCMap["422"] = "968"
        mmcToCCMap["410"] = "92"
        mmcToCCMap["552"] = "680"
        mmcToCCMap["423"] = "970"
        mmcToCCMap["714"] = "507"
        mmcToCCMap["537"] = "675"
        mmcToCCMap["744"] = "595"
        mmcToCCMap["716"] = "51"
        mmcToCCMap["515"] = "63"
        mmcToCCMap["260"] = "48"
        mmcToCCMap["268"] = "351"
        mmcToCCMap["330"] = "1787"
        mmcToCCMap["427"] = "974"
        mmcToCCMap["647"] = "262"
        mmcToCCMap["226"] = "40"
        mmcToCCMap["250"] = "7"
        mmcToCCMap["635"] = "250"
        mmcToCCMap["356"] = "1869"
        mmcToCCMap["358"] = "1758"
        mmcToCCMap["308"] = "508"
        mmcToCCMap["360"] = "1784"
        mmcToCCMap["549"] = "685"
        mmcToCCMap["292"] = "378"
        mmcToCCMap["626"] = "239"
        mmcToCCMap["420"] = "966"
        mmcToCCMap["608"] = "221"
        mmcToCCMap["220"] = "381"
        mmcToCCMap["633"] = "248"
        mmcToCCMap["619"] = "232"
        mmcToCCMap["525"] = "65"
        mmcToCCMap["231"] = "421"
        mmcToCCMap["293"] = "386"
        mmcToCCMap["540"] = "677"
        mmcToCCMap["637"] = "252"
        mmcToCCMap["655"] = "27"
        mmcToCCMap["214"] = "34"
        mmcToCCMap["413"] = "94"
        mmcToCCMap["634"] = "249"
        mmcToCCMap["746"] = "597"
        mmcToCCMap["653"] = "268"
        mmcToCCMap["240"] = "46"
        mmcToCCMap["228"] = "41"
        mmcToCCMap["417"] = "963"
        mmcToCCMap["466"] = "886"
        mmcToCCMap["436"] = "992"
        mmcToCCMap["640"] = "255"
        mmcToCCMap["520"] = "66"
        mmcToCCMap["615"] = "228"
        mmcToCCMap["539"] = "676"
        mmcToCCMap["374"] = "1868"
        mmcToCCMap["605"] = "216"
        mmcToCCMap["286"] = "90"
        mmcToCCMap["438"] = "993"
        mmcToCCMap["376"] = "1649"
        mmcToCCMap["641"] = "256"
        mmcToCCMap["255"] = "380"
        mmcToCCMap["424"] = "971"
        mmcToCCMap["430"] = "971"
        mmcToCCMap["431"] = "971"
        mmcToCCMap["235"] = "44"
        mmcToCCMap["234"] = "44"
        // Seven consecutive MCCs, 310 through 316, all resolve to "1", as does 302 above. The
        // calling code alone cannot tell these networks apart.
        mmcToCCMap["310"] = "1"
        mmcToCCMap["311"] = "1"
        mmcToCCMap["312"] = "1"
        mmcToCCMap["313"] = "1"
        mmcToCCMap["314"] = "1"
        mmcToCCMap["315"] = "1"
        mmcToCCMap["316"] = "1"
        mmcToCCMap["332"] = "1340"
        mmcToCCMap["748"] = "598"
        mmcToCCMap["434"] = "998"
        mmcToCCMap["541"] = "678"
        mmcToCCMap["225"] = "39"
        mmcToCCMap["734"] = "58"
        mmcToCCMap["452"] = "84"
        mmcToCCMap["543"] = "681"
        mmcToCCMap["421"] = "967"
        mmcToCCMap["645"] = "260"
        mmcToCCMap["648"] = "263"
    }

    // Returns the calling code for the current network, or the raw MCC when it is not in the map
    fun getCountryCode(context: Context): String {
        // Starts empty, so any failure below leaves "" as the key that gets looked up.
        var countryCode = ""
        try {
            // The cast runs inside the try. If the service is missing or of another type, the
            // exception is caught and logged instead of reaching the caller.
            val manager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val operator = manager.networkOperator
            // networkOperator is a platform type, so null is checked explicitly. The operator
            // string is MCC followed by MNC, and the first three characters are the MCC. The
            // strict length check treats a value of exactly three characters like null, yielding
            // "". For example, "310260" becomes "310".
            countryCode = if (operator != null && operator.length > 3) {
                operator.substring(0, 3)
            } else {
                ""
            }
        } catch (e: Exception) {
            // Logs under the tag "PhoneUtils" and swallows the error. countryCode keeps "" because
            // the assignment is the try block's last step and never completed.
            McLog.e("PhoneUtils", "Exception thrown getMCC", e)
        }
        // The MCC is the lookup key. "" has no entry, so an empty value passes through unchanged,
        // and so does an MCC absent from the table: "999" stays "999".
        val code = mmcToCCMap[countryCode]
        if (code != null) {
            countryCode = code
        }
        // Callers receive a calling code such as "1" for "310", a raw three-digit MCC, or "".
        // Format alone cannot separate the first two, since some calling codes also have three
        // digits.
        return countryCode
    }

    /**
     * The init block sits after the declarations but still runs during object construction, before
     * any call to getCountryCode, so the map is filled whenever it is read.
     */
    init {
        initMmcToCCMap()
    }
}
