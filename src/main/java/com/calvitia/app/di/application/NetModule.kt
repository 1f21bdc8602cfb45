/*
 * Builds two singleton HTTP stacks for Dagger: a plain OkHttpClient and Retrofit pair, and a
 * second pair whose client adds a bearer-token header and the injected AESCryptoInterceptor.
 * Qualifier annotations keep the two chains apart, so each Retrofit gets only its matching client
 * and each client only its matching interceptors. Both clients handle status codes the same way: a
 * network interceptor turns 5xx into ServerError and 401 or 403 into AuthenticationException, and
 * every other status reaches the caller unchanged. The two Retrofit instances share the base URL,
 * RxJava2 call adapter and Gson converter and differ only in their client.
 */
package com.calvitia.app.di.application

import com.calvitia.app.core.AESCryptoInterceptor
import com.calvitia.app.core.Common
import com.calvitia.app.core.Session
import com.calvitia.app.data.URLFactory
import com.calvitia.app.di.BodyInterceptorWithEncryption
import com.calvitia.app.di.HeaderInterceptorWithEncryption
import com.calvitia.app.di.NetworkInterceptorWithEncryption
import com.calvitia.app.di.NetworkInterceptorWithoutEncryption
import com.calvitia.app.di.OkHttpClientWithAES
import com.calvitia.app.di.OkHttpClientWithoutAES
import com.calvitia.app.di.RetrofitWithAES
import com.calvitia.app.di.RetrofitWithoutAES
import com.calvitia.app.exception.AuthenticationException
import com.calvitia.app.exception.ServerError
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [ApplicationModule::class])
class NetModule {
    @Provides
    @Singleton
    @NetworkInterceptorWithoutEncryption
    internal fun provideNetworkInterceptor(): Interceptor {
        // Registered as a network interceptor, so it inspects each response fetched from the
        // server, including intermediate ones that OkHttp follows for redirects.
        return Interceptor {chain ->
            val request = chain.request()
            val originalResponse = chain.proceed(request)
            val errorCode = originalResponse.code
            errorCode.let {
                // The checks run in order: any code of 500 or above first, then exactly 401 or
                // 403. Anything else, such as 200 or 404, is returned untouched for Retrofit to
                // handle.
                when {
                    it >= 500 -> {
                        // A 503 lands here but a 499 does not. string() reads the whole body and
                        // closes it, so the server's text travels inside ServerError.
                        val bodyText = originalResponse.body!!.string()
                        throw ServerError("Unknown server error", bodyText)
                    }
                    errorCode == 401 || errorCode == 403 -> {
                        // The body is never read on this path, so it is closed before throwing to
                        // release the connection.
                        originalResponse.close()
                        throw AuthenticationException()
                    }
                    else -> originalResponse
                }
            }
        }
    }

    @Provides
    @Singleton
    @OkHttpClientWithoutAES
    internal fun provideClientWithoutEncryption(@NetworkInterceptorWithoutEncryption networkInterceptor: Interceptor): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY logs request and response lines, headers and full bodies.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Logging is an application interceptor, so it logs each call once as the caller sees it,
        // while the status check runs on every network exchange. All three timeouts are one
        // minute.
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addNetworkInterceptor(networkInterceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    @Provides
    @Singleton
    @RetrofitWithoutAES
    internal fun provideRetrofitWithoutEncryption(@OkHttpClientWithoutAES okHttpClient: OkHttpClient): Retrofit {
        // RxJava2CallAdapterFactory lets service methods return RxJava 2 types, and Gson converts
        // JSON bodies to and from Kotlin classes.
        return Retrofit.Builder()
            .baseUrl(URLFactory.httpUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    @HeaderInterceptorWithEncryption
    internal fun provideAESHeaderInterceptor(session: Session): Interceptor {
        // Sets, rather than appends, both headers on every request. It reads session.userToken
        // each time a request is sent, so a token later changed in Session is used by the next
        // call.
        return Interceptor {chain ->
            val request : Request = chain.request().newBuilder()
                .header(Common.RequestHeaderKey.USER_TOKEN,"Bearer "+ session.userToken)
                .header(Common.RequestHeaderKey.CONTENTTYPE, "application/text")
                .build()
            chain.proceed(request)
        }
    }

    @Provides
    @Singleton
    @BodyInterceptorWithEncryption
    internal fun provideAESBodyInterceptor(aesCryptoInterceptor: AESCryptoInterceptor): Interceptor {
        // Returns the injected instance as it is, under this qualifier, so the client below can
        // request it as a plain Interceptor.
        return aesCryptoInterceptor
    }

    @Provides
    @Singleton
    @NetworkInterceptorWithEncryption
    internal fun provideAESNetworkInterceptor(): Interceptor {
        // Maps status codes the same way as the unencrypted client's network interceptor: 5xx
        // becomes ServerError with the body text, and 401 or 403 becomes AuthenticationException.
        return Interceptor {chain ->
            val request = chain.request()
            val originalResponse = chain.proceed(request)
            val errorCode = originalResponse.code
            errorCode.let {
                when {
                    it >= 500 -> {
                        val bodyText = originalResponse.body!!.string()
                        throw ServerError("Unknown server error", bodyText)
                    }
                    errorCode == 401 || errorCode == 403 -> {
                        originalResponse.close()
                        throw AuthenticationException()
                    }
                    else -> originalResponse
                }
            }
        }
    }

    @Provides
    @Singleton
    @OkHttpClientWithAES
    internal fun provideClientWithEncryption(@HeaderInterceptorWithEncryption headerInterceptor: Interceptor, @BodyInterceptorWithEncryption bodyInterceptor: Interceptor, @NetworkInterceptorWithEncryption networkInterceptor: Interceptor): OkHttpClient {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep the bearer token out of the logs
        httpLoggingInterceptor.redactHeader(Common.RequestHeaderKey.USER_TOKEN)
        // Application interceptors run outward in the order they are added: the header is set,
        // then the request is logged, then it passes to the body interceptor. Responses come back
        // in reverse order, so the logger records what the body interceptor returns.
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(bodyInterceptor)
            .addNetworkInterceptor(networkInterceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    @Provides
    @Singleton
    @RetrofitWithAES
    internal fun provideRetrofitWithEncryption(@OkHttpClientWithAES okHttpClient: OkHttpClient): Retrofit {
        // Matches the unencrypted Retrofit except for the client, so services created from it get
        // the token header and the AES interceptor on every call.
        return Retrofit.Builder()
            .baseUrl(URLFactory.httpUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
