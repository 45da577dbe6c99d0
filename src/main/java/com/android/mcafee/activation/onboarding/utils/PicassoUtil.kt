/*
 * Sets up a process-wide Picasso singleton whose OkHttp client keeps a disk cache and adds a
 * bearer token header to each request, then loads site favicons through it. initializePicasso must
 * run before loadImage so that loads use this client rather than Picasso's default instance.
 */
package com.android.mcafee.activation.onboarding.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.android.mcafee.activation.R
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object PicassoUtil {

    private var initialized = false

    /**
     * Initialize Picasso with custom OkHttpClient that includes auth interceptor
     */
    fun initializePicasso(context: Context, accessTokenFactory: AccessTokenFactory) {
        // The flag prevents a second setSingletonInstance call, and resetting it through
        // setInitializationDone lets this setup run again.
        if (!initialized) {
            initialized = true
            // This is a 15 MiB disk cache (15 * 1024 * 1024 = 15,728,640 bytes) kept in the app's
            // cache directory.
            val cacheSize = 15 * 1024 * 1024L
            val builder = OkHttpClient.Builder()
            val client: OkHttpClient =
                builder.cache(Cache(context.cacheDir, cacheSize))
                    .addInterceptor(AuthInterceptor(accessTokenFactory))
                    .build()

            val picasso: Picasso =
                Picasso.Builder(context)
                    .downloader(OkHttp3Downloader(client))
                    .memoryCache(LruCache(context))
                    .build();
            Picasso.setSingletonInstance(picasso)
        }
    }


    fun isInitializationDone():Boolean{
        return initialized
    }

    fun setInitializationDone(done: Boolean){
        initialized = done
    }

    fun loadImage(baseUrl: String, site: String,
                  view: ImageView, @DrawableRes placeholder: Int = R.drawable.ic_breach_error_icon){
        // For example, site "example.com" yields "<baseUrl>/favicon/example.com", and the
        // placeholder shows until the image arrives.
        val breachUrl = "$baseUrl/favicon/$site"
        Picasso.get().load(breachUrl).placeholder(placeholder).into(view)
    }


    private class AuthInterceptor(
        private val accessTokenFactory: AccessTokenFactory
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val accessToken: String? = accessTokenFactory.getAccessTokenProvider().token()
            // Any existing Authorization header is removed first so the request carries exactly
            // one, built from the token fetched at request time.
            val request = chain.request().newBuilder().removeHeader("Authorization")
                .addHeader("Authorization", "Bearer " + accessToken).build()
            return chain.proceed(request)
        }
    }

}
