/*
 * Creates the Retrofit services, choosing a network stack for each, and binds UserRepository to
 * UserLiveDataSource.
 */
package com.calvitia.app.di.application

import com.calvitia.app.base.datasource.UserLiveDataSource
import com.calvitia.app.base.repository.UserRepository
import com.calvitia.app.base.service.AuthenticationService
import com.calvitia.app.base.service.SignUpService
import com.calvitia.app.di.RetrofitWithAES
import com.calvitia.app.di.RetrofitWithoutAES
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ServiceModule {

    @Provides
    @Singleton
    fun provideAuthenticationService(@RetrofitWithoutAES retrofit:Retrofit): AuthenticationService {
        // Uses the unencrypted Retrofit, so there is no bearer header and no AES interceptor.
        return retrofit.create(AuthenticationService::class.java)
    }

    @Provides
    @Singleton
    fun provideSignUpService(@RetrofitWithAES retrofit: Retrofit):SignUpService{
        // Uses the AES Retrofit, so requests carry the token header.
        return retrofit.create(SignUpService::class.java)
    }

    @Provides
    @Singleton
    fun provideUserRepository(userLiveDataSource: UserLiveDataSource):UserRepository{
        // Requests for UserRepository receive this injected object.
        return userLiveDataSource
    }
}
