/*
 * Builds and holds the app-wide object graph. The builder takes an API key and the Application,
 * fills in default modules and passes all five to the private constructor, which wires every
 * provider once in initialize. The providers form a chain: the app context feeds preferences,
 * preferences and the API key feed the session, and the session, the interceptors, two OkHttp
 * clients and two Retrofit instances feed the authentication and sign-up services, the user data
 * source, the user repository and the view models. The accessor and inject methods pull from these
 * providers, so most objects are built on first request and then reused for the component's
 * lifetime.
 */
package com.calvitia.app.di.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.app.BaseApplication;
import com.calvitia.app.BaseApplication_MembersInjector;
import com.calvitia.app.base.datasource.UserLiveDataSource;
import com.calvitia.app.base.datasource.UserLiveDataSource_Factory;
import com.calvitia.app.base.repository.UserRepository;
import com.calvitia.app.base.service.AuthenticationService;
import com.calvitia.app.base.service.SignUpService;
import com.calvitia.app.core.AES;
import com.calvitia.app.core.AESCryptoInterceptor;
import com.calvitia.app.core.AESCryptoInterceptor_Factory;
import com.calvitia.app.core.AES_Factory;
import com.calvitia.app.core.AppExecutors;
import com.calvitia.app.core.AppExecutors_Factory;
import com.calvitia.app.core.AppPreferences;
import com.calvitia.app.core.AppPreferences_Factory;
import com.calvitia.app.core.AppSession;
import com.calvitia.app.core.AppSession_Factory;
import com.calvitia.app.core.Session;
import com.calvitia.app.eventbus.EventBusPoster;
import com.calvitia.app.eventbus.EventBusSubscriber;
import com.calvitia.app.ui.authentication.viewmodel.AuthenticationViewModel;
import com.calvitia.app.ui.authentication.viewmodel.AuthenticationViewModel_Factory;
import com.calvitia.app.ui.base.ViewModelFactory;
import com.calvitia.app.ui.base.ViewModelFactory_Factory;
import com.calvitia.app.ui.common.videoplayer.VideoPlayerDialog;
import com.calvitia.app.ui.dashboard.MainViewModel;
import com.calvitia.app.ui.dashboard.MainViewModel_Factory;
import com.calvitia.app.ui.dashboard.calender.BottomSheetDaysPicker;
import com.calvitia.app.ui.dashboard.calender.BottomSheetDaysPicker_MembersInjector;
import com.calvitia.app.ui.dashboard.calender.InformationDialog;
import com.calvitia.app.ui.dashboard.exercise.AddExerciseDialog;
import com.calvitia.app.ui.dashboard.exercise.AddExerciseDialog_MembersInjector;
import com.calvitia.app.util.imageloader.ImageLoader;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * The raw Provider casts in the view-model map are what need the unchecked and raw-type warnings
 * suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Provider fields are assigned only in initialize, and the private constructor runs it before
  // any accessor or inject method can be called.
  private Provider<Application> applicationProvider;

  private Provider<Context> provideApplicationContext$app_releaseProvider;

  private Provider<Resources> provideResources$app_releaseProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  // Returns the exact key string given to the builder, and AppSession receives it together with
  // the preferences.
  private Provider<String> apiKeyProvider;

  private Provider<AppSession> appSessionProvider;

  private Provider<Session> getSession$app_releaseProvider;

  private Provider<Interceptor> provideNetworkInterceptor$app_releaseProvider;

  // This client and Retrofit pair rest only on the plain network interceptor and back the
  // authentication service.
  private Provider<OkHttpClient> provideClientWithoutEncryption$app_releaseProvider;

  private Provider<Retrofit> provideRetrofitWithoutEncryption$app_releaseProvider;

  private Provider<AuthenticationService> provideAuthenticationServiceProvider;

  private Provider<Interceptor> provideAESHeaderInterceptor$app_releaseProvider;

  private Provider<String> provideAESKey$app_releaseProvider;

  private Provider<AES> aESProvider;

  private Provider<AESCryptoInterceptor> aESCryptoInterceptorProvider;

  private Provider<Interceptor> provideAESBodyInterceptor$app_releaseProvider;

  private Provider<Interceptor> provideAESNetworkInterceptor$app_releaseProvider;

  // This client is built from the AES header, body and network interceptors, and its Retrofit
  // backs the sign-up service.
  private Provider<OkHttpClient> provideClientWithEncryption$app_releaseProvider;

  private Provider<Retrofit> provideRetrofitWithEncryption$app_releaseProvider;

  private Provider<SignUpService> provideSignUpServiceProvider;

  private Provider<UserLiveDataSource> userLiveDataSourceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<AuthenticationViewModel> authenticationViewModelProvider;

  // Maps each view-model class to its uncached provider, so each lookup yields a new view model
  // while the repository behind it stays shared.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<EventBus> provideEventBus$app_releaseProvider;

  private Provider<EventBusPoster> provideEventBusPoster$app_releaseProvider;

  private Provider<EventBusSubscriber> provideEventBusSubscriber$app_releaseProvider;

  // Private so that instances come only from the builder, which has already checked that the key
  // and application are set.
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      ServiceModule serviceModuleParam, NetModule netModuleParam, String apiKeyParam,
      Application applicationParam) {
    initialize(applicationModuleParam, serviceModuleParam, netModuleParam, apiKeyParam, applicationParam);
  }

  // Callers must set apiKey and application before build, or build throws.
  public static ApplicationComponentBuilder builder() {
    return new Builder();
  }

  // Order matters here. Each factory captures the provider fields it depends on when it is
  // created, so a field read before it is assigned would be captured as null and fail only at the
  // first get. For example, appPreferencesProvider needs the context provider from the line above,
  // and appSessionProvider needs both appPreferencesProvider and apiKeyProvider.
  private void initialize(final ApplicationModule applicationModuleParam,
      final ServiceModule serviceModuleParam, final NetModule netModuleParam,
      final String apiKeyParam, final Application applicationParam) {
    // InstanceFactory returns the same Application on every get, so it needs no DoubleCheck
    // caching.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideApplicationContext$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContext$app_releaseFactory.create(applicationModuleParam, applicationProvider));
    this.provideResources$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideResources$app_releaseFactory.create(applicationModuleParam, applicationProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create(provideApplicationContext$app_releaseProvider));
    this.apiKeyProvider = InstanceFactory.create(apiKeyParam);
    this.appSessionProvider = DoubleCheck.provider(AppSession_Factory.create(appPreferencesProvider, apiKeyProvider));
    // Session comes from the cached AppSession through the module, and this one Session is shared
    // by the header interceptor, the user data source and the injection into BaseApplication.
    this.getSession$app_releaseProvider = DoubleCheck.provider(ApplicationModule_GetSession$app_releaseFactory.create(applicationModuleParam, appSessionProvider));
    this.provideNetworkInterceptor$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideNetworkInterceptor$app_releaseFactory.create(netModuleParam));
    // Plain chain: the network interceptor feeds the client, the client feeds Retrofit, and
    // Retrofit feeds AuthenticationService on the next lines.
    this.provideClientWithoutEncryption$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideClientWithoutEncryption$app_releaseFactory.create(netModuleParam, provideNetworkInterceptor$app_releaseProvider));
    this.provideRetrofitWithoutEncryption$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideRetrofitWithoutEncryption$app_releaseFactory.create(netModuleParam, provideClientWithoutEncryption$app_releaseProvider));
    this.provideAuthenticationServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAuthenticationServiceFactory.create(serviceModuleParam, provideRetrofitWithoutEncryption$app_releaseProvider));
    // The encrypted chain starts here. The header interceptor reads the shared Session, while the
    // body interceptor wraps AESCryptoInterceptor, which wraps AES built from the module's key.
    this.provideAESHeaderInterceptor$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideAESHeaderInterceptor$app_releaseFactory.create(netModuleParam, getSession$app_releaseProvider));
    this.provideAESKey$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideAESKey$app_releaseFactory.create(applicationModuleParam));
    this.aESProvider = DoubleCheck.provider(AES_Factory.create(provideAESKey$app_releaseProvider));
    this.aESCryptoInterceptorProvider = DoubleCheck.provider(AESCryptoInterceptor_Factory.create(aESProvider));
    this.provideAESBodyInterceptor$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideAESBodyInterceptor$app_releaseFactory.create(netModuleParam, aESCryptoInterceptorProvider));
    this.provideAESNetworkInterceptor$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideAESNetworkInterceptor$app_releaseFactory.create(netModuleParam));
    // Arguments go in the order header, body, network, matching the factory's constructor. All
    // three are Interceptor providers, so swapping them would still compile.
    this.provideClientWithEncryption$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideClientWithEncryption$app_releaseFactory.create(netModuleParam, provideAESHeaderInterceptor$app_releaseProvider, provideAESBodyInterceptor$app_releaseProvider, provideAESNetworkInterceptor$app_releaseProvider));
    this.provideRetrofitWithEncryption$app_releaseProvider = DoubleCheck.provider(NetModule_ProvideRetrofitWithEncryption$app_releaseFactory.create(netModuleParam, provideClientWithEncryption$app_releaseProvider));
    this.provideSignUpServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSignUpServiceFactory.create(serviceModuleParam, provideRetrofitWithEncryption$app_releaseProvider));
    // The data source gets both services plus the shared Session. Authentication calls therefore
    // use the plain client and sign-up calls use the encrypted one.
    this.userLiveDataSourceProvider = DoubleCheck.provider(UserLiveDataSource_Factory.create(provideAuthenticationServiceProvider, provideSignUpServiceProvider, getSession$app_releaseProvider));
    this.provideUserRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideUserRepositoryFactory.create(serviceModuleParam, userLiveDataSourceProvider));
    // Not cached: each get builds a new MainViewModel around the one shared UserRepository, and
    // the same holds for AuthenticationViewModel below.
    this.mainViewModelProvider = MainViewModel_Factory.create(provideUserRepositoryProvider);
    this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(provideUserRepositoryProvider);
    // A capacity of 2 matches the two entries. The raw Provider cast lets typed view-model
    // providers sit in a map of Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(MainViewModel.class, (Provider) mainViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).build();
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.provideImageLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvideImageLoaderFactory.create(applicationModuleParam, applicationProvider));
    // Left without DoubleCheck, so every get calls the module's EventBus method again. The poster
    // and subscriber providers each make that call once, when they are first built.
    this.provideEventBus$app_releaseProvider = ApplicationModule_ProvideEventBus$app_releaseFactory.create(applicationModuleParam);
    this.provideEventBusPoster$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusPoster$app_releaseFactory.create(applicationModuleParam, provideEventBus$app_releaseProvider));
    this.provideEventBusSubscriber$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory.create(applicationModuleParam, provideEventBus$app_releaseProvider));
  }

  // Each accessor only calls get on its provider, so the first call builds the object and its
  // whole dependency chain.
  @Override
  public Context context() {
    return provideApplicationContext$app_releaseProvider.get();
  }

  @Override
  public Resources provideResources() {
    return provideResources$app_releaseProvider.get();
  }

  @Override
  public AppExecutors provideAppExecutors() {
    return appExecutorsProvider.get();
  }

  @Override
  public Session provideSession() {
    return getSession$app_releaseProvider.get();
  }

  @Override
  public ViewModelProvider.Factory provideViewModelFactory() {
    // Returns the cached factory, whose view models come from the uncached map entries.
    return viewModelFactoryProvider.get();
  }

  @Override
  public ImageLoader provideImageLoader() {
    return provideImageLoaderProvider.get();
  }

  @Override
  public EventBusPoster provideEventBusPoster() {
    return provideEventBusPoster$app_releaseProvider.get();
  }

  @Override
  public EventBusSubscriber provideEventBusSubscriber() {
    return provideEventBusSubscriber$app_releaseProvider.get();
  }

  @Override
  public UserRepository provideUserRepository() {
    // The first call builds both network chains, since the repository depends on the data source
    // and the data source depends on both services.
    return provideUserRepositoryProvider.get();
  }

  @Override
  public void inject(AddExerciseDialog addExerciseDialog) {
    injectAddExerciseDialog(addExerciseDialog);
  }

  @Override
  public void inject(BottomSheetDaysPicker bottomSheetDaysPicker) {
    injectBottomSheetDaysPicker(bottomSheetDaysPicker);
  }

  @Override
  public void inject(BaseApplication baseApplication) {
    injectBaseApplication(baseApplication);
  }

  private BaseApplication injectBaseApplication(BaseApplication instance) {
    // Sets the same cached Session that provideSession and the header interceptor receive.
    BaseApplication_MembersInjector.injectSession(instance, getSession$app_releaseProvider.get());
    return instance;
  }

  private AddExerciseDialog injectAddExerciseDialog(AddExerciseDialog instance) {
    // Both dialogs get the one cached EventBusPoster instance.
    AddExerciseDialog_MembersInjector.injectEventBusPoster(instance, provideEventBusPoster$app_releaseProvider.get());
    return instance;
  }

  private BottomSheetDaysPicker injectBottomSheetDaysPicker(BottomSheetDaysPicker instance) {
    BottomSheetDaysPicker_MembersInjector.injectEventBusPoster(instance, provideEventBusPoster$app_releaseProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoPlayerDialog videoPlayerDialog) {
  }

  @Override
  public void inject(InformationDialog informationDialog) {
  }

  // Collects the two required inputs. The module fields have no setters here and get their values
  // in build.
  private static final class Builder implements ApplicationComponent.ApplicationComponentBuilder {
    private ApplicationModule applicationModule;

    private ServiceModule serviceModule;

    private NetModule netModule;

    private String apiKey;

    private Application application;

    @Override
    public Builder apiKey(String apiKey) {
      // Rejects null at once with a NullPointerException instead of waiting for build.
      this.apiKey = Preconditions.checkNotNull(apiKey);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // The module fields are assigned only here, so build always uses new default modules.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      // Throws IllegalStateException if apiKey or application was never set.
      Preconditions.checkBuilderRequirement(apiKey, String.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerApplicationComponent(applicationModule, serviceModule, netModule, apiKey, application);
    }
  }
}
