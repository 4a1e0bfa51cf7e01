/*
 * Builds DefaultAuthRepository objects from five Provider fields, one per constructor dependency.
 * The providers are stored at construction and are only asked for values when get() runs, so
 * creating the factory builds none of the dependencies. create() is the static path that wraps a
 * set of providers. newInstance() is the single place that calls the repository constructor, and
 * it serves both get() and callers that already hold the dependency objects.
 */
package com.jalretia.zextrasauth.data;

import com.jalretia.zextrasauth.data.local.PreferencesDao;
import com.jalretia.zextrasauth.data.local.JalretiaAccountDao;
import com.jalretia.zextrasauth.data.remote.auth.AuthRemoteDataSource;
import com.jalretia.zextrasauth.data.remote.zimbra.ZimbraRemoteDataSource;
import com.jalretia.zextrasauth.utils.LockScreenUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAuthRepository_Factory implements Factory<DefaultAuthRepository> {
  private final Provider<AuthRemoteDataSource> authRemoteDataSourceProvider;

  private final Provider<ZimbraRemoteDataSource> zimbraRemoteDataSourceProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  private final Provider<JalretiaAccountDao> jalretiaAccountDaoProvider;

  private final Provider<LockScreenUtils> lockScreenUtilsProvider;

  public DefaultAuthRepository_Factory(
      Provider<AuthRemoteDataSource> authRemoteDataSourceProvider,
      Provider<ZimbraRemoteDataSource> zimbraRemoteDataSourceProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<JalretiaAccountDao> jalretiaAccountDaoProvider,
      Provider<LockScreenUtils> lockScreenUtilsProvider) {
    this.authRemoteDataSourceProvider = authRemoteDataSourceProvider;
    this.zimbraRemoteDataSourceProvider = zimbraRemoteDataSourceProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
    this.jalretiaAccountDaoProvider = jalretiaAccountDaoProvider;
    this.lockScreenUtilsProvider = lockScreenUtilsProvider;
  }

  @Override
  public DefaultAuthRepository get() {
    // Resolves every provider on each call and returns a new repository each time; whether the
    // dependencies themselves are shared depends on what each provider returns. The argument order
    // must match the parameters of newInstance, which in turn match the repository constructor, so
    // reordering one means reordering all three.
    return newInstance(authRemoteDataSourceProvider.get(), zimbraRemoteDataSourceProvider.get(), preferencesDaoProvider.get(), jalretiaAccountDaoProvider.get(), lockScreenUtilsProvider.get());
  }

  public static DefaultAuthRepository_Factory create(
      Provider<AuthRemoteDataSource> authRemoteDataSourceProvider,
      Provider<ZimbraRemoteDataSource> zimbraRemoteDataSourceProvider,
      Provider<PreferencesDao> preferencesDaoProvider,
      Provider<JalretiaAccountDao> jalretiaAccountDaoProvider,
      Provider<LockScreenUtils> lockScreenUtilsProvider) {
    return new DefaultAuthRepository_Factory(authRemoteDataSourceProvider, zimbraRemoteDataSourceProvider, preferencesDaoProvider, jalretiaAccountDaoProvider, lockScreenUtilsProvider);
  }

  public static DefaultAuthRepository newInstance(
      AuthRemoteDataSource authRemoteDataSource, ZimbraRemoteDataSource zimbraRemoteDataSource,
      PreferencesDao preferencesDao, JalretiaAccountDao jalretiaAccountDao,
      LockScreenUtils lockScreenUtils) {
    // A plain constructor call with no null checks, so any null argument reaches
    // DefaultAuthRepository unchanged.
    return new DefaultAuthRepository(authRemoteDataSource, zimbraRemoteDataSource, preferencesDao, jalretiaAccountDao, lockScreenUtils);
  }
}
