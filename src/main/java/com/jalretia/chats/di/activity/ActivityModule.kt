package com.jalretia.chats.di.activity

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Activity-scoped bindings. ImageLoader, the only activity-scoped object, is built from its own
 * @Inject constructor, so the module itself provides nothing.
 */
@Module
@InstallIn(ActivityComponent::class)
class ActivityModule
