/*
 * Supplies an AddExerciseDialog with its event poster. injectMembers fetches one EventBusPoster
 * from the stored provider and passes it to the static setter, which assigns it to the dialog's
 * field.
 */
package com.calvitia.app.ui.dashboard.exercise;

import com.calvitia.app.eventbus.EventBusPoster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddExerciseDialog_MembersInjector implements MembersInjector<AddExerciseDialog> {
  private final Provider<EventBusPoster> eventBusPosterProvider;

  public AddExerciseDialog_MembersInjector(Provider<EventBusPoster> eventBusPosterProvider) {
    this.eventBusPosterProvider = eventBusPosterProvider;
  }

  public static MembersInjector<AddExerciseDialog> create(
      Provider<EventBusPoster> eventBusPosterProvider) {
    return new AddExerciseDialog_MembersInjector(eventBusPosterProvider);
  }

  @Override
  public void injectMembers(AddExerciseDialog instance) {
    injectEventBusPoster(instance, eventBusPosterProvider.get());
  }

  /**
   * The field must stay non-private for this assignment to compile. The value is stored unchecked,
   * including null.
   */
  public static void injectEventBusPoster(AddExerciseDialog instance,
      EventBusPoster eventBusPoster) {
    instance.eventBusPoster = eventBusPoster;
  }
}
