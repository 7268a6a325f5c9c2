/*
 * Fills a MainActivity's recognizer, analytics reporter and versions-data fields from three
 * providers. A caller builds it through create or the constructor, then calls injectMembers on an
 * instance. Each injectMembers call asks every provider for a value again, so whether the activity
 * gets a shared or a fresh object depends on the providers. The static inject methods each write
 * one field directly, so other code can set a single dependency without building the whole
 * injector.
 */
package com.selnetor;

import com.selnetor.core_utils.analytics_utils.AnalyticsEventsReporter;
import com.selnetor.core_utils.storage.FirebaseVersionsUpdateInfoStorage;
import com.selnetor.core_utils.storage.IsUserAuthenticatedOrNotRecognizer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IsUserAuthenticatedOrNotRecognizer> recognizerProvider;

  private final Provider<AnalyticsEventsReporter> analyticsEventsReporterProvider;

  private final Provider<FirebaseVersionsUpdateInfoStorage> versionsDataProvider;

  public MainActivity_MembersInjector(
      Provider<IsUserAuthenticatedOrNotRecognizer> recognizerProvider,
      Provider<AnalyticsEventsReporter> analyticsEventsReporterProvider,
      Provider<FirebaseVersionsUpdateInfoStorage> versionsDataProvider) {
    this.recognizerProvider = recognizerProvider;
    this.analyticsEventsReporterProvider = analyticsEventsReporterProvider;
    this.versionsDataProvider = versionsDataProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<IsUserAuthenticatedOrNotRecognizer> recognizerProvider,
      Provider<AnalyticsEventsReporter> analyticsEventsReporterProvider,
      Provider<FirebaseVersionsUpdateInfoStorage> versionsDataProvider) {
    return new MainActivity_MembersInjector(recognizerProvider, analyticsEventsReporterProvider, versionsDataProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are written in declaration order; if a provider throws, the earlier fields stay set
    // and the later ones are left untouched.
    injectRecognizer(instance, recognizerProvider.get());
    injectAnalyticsEventsReporter(instance, analyticsEventsReporterProvider.get());
    injectVersionsData(instance, versionsDataProvider.get());
  }

  /**
   * Assigns the activity's field directly, so that field must be visible from this package; a null
   * argument is stored as is, with no check.
   */
  public static void injectRecognizer(MainActivity instance,
      IsUserAuthenticatedOrNotRecognizer recognizer) {
    instance.recognizer = recognizer;
  }

  public static void injectAnalyticsEventsReporter(MainActivity instance,
      AnalyticsEventsReporter analyticsEventsReporter) {
    instance.analyticsEventsReporter = analyticsEventsReporter;
  }

  public static void injectVersionsData(MainActivity instance,
      FirebaseVersionsUpdateInfoStorage versionsData) {
    instance.versionsData = versionsData;
  }
}
