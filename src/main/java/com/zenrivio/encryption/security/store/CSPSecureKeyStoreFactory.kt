package com.zenrivio.encryption.security.store

import android.content.Context
import com.zenrivio.encryption.logging.Logging

/**
 * Picks which stores are in use from whether their preference files already hold "fm_k_store".
 */
class CSPSecureKeyStoreFactory{
    companion object {
        private val LOG_TAG = CSPSecureKeyStoreFactory::class.java.simpleName
        private const val SECURE_KEY_NAME = "secureKey"
        // Cache keystore after creation
        private val keyStores = ArrayList<CSPSecureKeyStore>()

        /**
         * static method to get keyStore
         */
        @Synchronized
        fun getKeyStore(aContext: Context): ArrayList<CSPSecureKeyStore> {
            // Return cached one
            if (keyStores.isNotEmpty()) {
                // The list is filled once per process; later calls return the same list instance,
                // not a copy.
                Logging.d(LOG_TAG, "return cached keystore" )
                return keyStores
            }
            val preference = aContext.getSharedPreferences("csp_k_store", Context.MODE_PRIVATE)
            val preferencerOld = aContext.getSharedPreferences("csp_k_store_e", Context.MODE_PRIVATE)

            // if the preference based keystore has stored data
            var keyStore = preference.getString("fm_k_store", "-1")
            // "-1" is the missing-value default, so a stored "-1" also counts as no data.
            if (keyStore != "-1") {
                val secureKeyStore = CSPSecureKeyStoreImpl_API17(aContext)
                secureKeyStore.initialize(aContext)
                keyStores.add(secureKeyStore)
            }

            // if the Android keystore based store has stored data
            keyStore = preferencerOld.getString("fm_k_store", "-1")
            // Both stores can be returned when both preference files hold data; the
            // preference-based one always comes first.
            if (keyStore != "-1") {
                val secureKeyStore = CSPSecureKeyStoreImpl(aContext, SECURE_KEY_NAME)
                keyStores.add(secureKeyStore)
                Logging.d(LOG_TAG, "KeyStore csp_k_store_e :"+secureKeyStore)
            }

            // Falls back to the preference-based store only when neither file had data, so the
            // list is never empty.
            if(keyStores.isEmpty()){
                // if no preference available, fall back to the preference based keystore
                val secureKeyStore = CSPSecureKeyStoreImpl_API17(aContext)
                secureKeyStore.initialize(aContext)
                keyStores.add(secureKeyStore)
            }
            return keyStores
        }
    }
}
