/*
 * Assembles the AuthRepository from five collaborators: the auth and Zimbra remote data sources,
 * the preferences and account DAOs, and LockScreenUtils. Each is held as a Provider and is
 * resolved only when get runs, so building this factory builds none of them. get resolves all five
 * and passes them to AuthRepositoryModule.authRepository. A null result throws
 * NullPointerException.
 */
package com.jalretia.zextrasauth.di;

import com.jalretia.zextrasauth.data.AuthRepository;
import com.jalretia.zextrasauth.data.local.PreferencesDao;
import com.jalretia.zextrasauth.data.local.JalretiaAccountDao;
import com.jalretia.zextrasauth.data.remote.auth.AuthRemoteDataSource;
import com.jalretia.zextrasauth.data.remote.zimbra.ZimbraRemoteDataSource;
import com.jalretia.zextrasauth.utils.LockScreenUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthRepositoryModule_AuthRepositoryFactory implements Factory<AuthRepository> {
  private final AuthRepositoryModule module;

  /**
   * The providers are stored unresolved and are invoked only inside get.
   */
  private final Provider<AuthRemoteDataSource> authRemoteDataSourceProvider;

  private final Provider<ZimbraRemoteDataSource> zimbraRemoteDataSourceProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<JalretiaAccountDao> jalretiaAccountDaoProvider;

  private final Provider<LockScreenUtils> lockScreenUtilsProvider;

  public AuthRepositoryModule_AuthRepositoryFactory(AuthRepositoryModule module,
      Provider<AuthRemoteDataSource> authRemoteDataSourceProvider,
      Provider<ZimbraRemoteDataSource> zimbraRemoteDataSourceProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<JalretiaAccountDao> jalretiaAccountDaoProvider,
      Provider<LockScreenUtils> lockScreenUtilsProvider) {
    this.module = module;
    this.authRemoteDataSourceProvider = authRemoteDataSourceProvider;
    this.zimbraRemoteDataSourceProvider = zimbraRemoteDataSourceProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.jalretiaAccountDaoProvider = jalretiaAccountDaoProvider;
    this.lockScreenUtilsProvider = lockScreenUtilsProvider;
  }

  @Override
  public AuthRepository get() {
    // Arguments are evaluated left to right, so the auth data source is fetched first and
    // LockScreenUtils last. If one provider throws, the later ones are not called and no
    // repository is returned. Each get repeats all five lookups and the module call.
    return authRepository(module, authRemoteDataSourceProvider.get(), zimbraRemoteDataSourceProvider.get(), preferencesDaoProvider.get(), jalretiaAccountDaoProvider.get(), lockScreenUtilsProvider.get());
  }

  public static AuthRepositoryModule_AuthRepositoryFactory create(AuthRepositoryModule module,
      Provider<AuthRemoteDataSource> authRemoteDataSourceProvider,
      Provider<ZimbraRemoteDataSource> zimbraRemoteDataSourceProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<JalretiaAccountDao> jalretiaAccountDaoProvider,
      Provider<LockScreenUtils> lockScreenUtilsProvider) {
    return new AuthRepositoryModule_AuthRepositoryFactory(module, authRemoteDataSourceProvider, zimbraRemoteDataSourceProvider, preferencesDaoProvider, jalretiaAccountDaoProvider, lockScreenUtilsProvider);
  }

  public static AuthRepository authRepository(AuthRepositoryModule instance,
      AuthRemoteDataSource authRemoteDataSource, ZimbraRemoteDataSource zimbraRemoteDataSource,
      PreferencesDao preferencesDao, JalretiaAccountDao jalretiaAccountDao,
      LockScreenUtils lockScreenUtils) {
    // Lets a caller that already has all five dependencies get a repository directly, without
    // providers. The module's return value is still checked for null.
    return Preconditions.checkNotNullFromProvides(instance.authRepository(authRemoteDataSource, zimbraRemoteDataSource, preferencesDao, jalretiaAccountDao, lockScreenUtils));
  }
}
