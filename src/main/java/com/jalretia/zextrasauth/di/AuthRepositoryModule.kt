/*
 * Binds AuthRepository to DefaultAuthRepository, passing it the two remote data sources, the two
 * local DAOs and LockScreenUtils. The provider has no scope, so each injection gets a new
 * repository that shares whatever instances Dagger supplies for these dependencies.
 */
package com.jalretia.zextrasauth.di

import com.jalretia.zextrasauth.data.AuthRepository
import com.jalretia.zextrasauth.data.DefaultAuthRepository
import com.jalretia.zextrasauth.data.local.PreferencesDao
import com.jalretia.zextrasauth.data.local.JalretiaAccountDao
import com.jalretia.zextrasauth.data.remote.auth.AuthRemoteDataSource
import com.jalretia.zextrasauth.data.remote.zimbra.ZimbraRemoteDataSource
import com.jalretia.zextrasauth.utils.LockScreenUtils
import dagger.Module
import dagger.Provides

@Module
class AuthRepositoryModule {
    @Provides
    fun authRepository(
        authRemoteDataSource: AuthRemoteDataSource,
        zimbraRemoteDataSource: ZimbraRemoteDataSource,
        preferencesDao: PreferencesDao,
        jalretiaAccountDao: JalretiaAccountDao,
        lockScreenUtils: LockScreenUtils
    ): AuthRepository {
        // Named arguments keep each dependency matched to its parameter even if the constructor's
        // order changes.
        return DefaultAuthRepository(
            authRemoteDataSource = authRemoteDataSource,
            zimbraRemoteDataSource = zimbraRemoteDataSource,
            preferencesDao = preferencesDao,
            jalretiaAccountDao = jalretiaAccountDao,
            lockScreenUtils = lockScreenUtils
        )
    }
}
