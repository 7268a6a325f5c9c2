/*
 * Qualifier annotation, kept in class files, that selects the main-dispatcher binding.
 */
package com.selnetor.core_utils.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class MainDispatcher
