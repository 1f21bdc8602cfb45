/*
 * Gives a BottomSheetDaysPicker its event poster. injectMembers pulls one EventBusPoster from the
 * provider held since construction and hands it to the static setter, which writes it straight
 * into the picker's field.
 */
package com.calvitia.app.ui.dashboard.calender;

import com.calvitia.app.eventbus.EventBusPoster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetDaysPicker_MembersInjector implements MembersInjector<BottomSheetDaysPicker> {
  private final Provider<EventBusPoster> eventBusPosterProvider;

  public BottomSheetDaysPicker_MembersInjector(Provider<EventBusPoster> eventBusPosterProvider) {
    this.eventBusPosterProvider = eventBusPosterProvider;
  }

  public static MembersInjector<BottomSheetDaysPicker> create(
      Provider<EventBusPoster> eventBusPosterProvider) {
    return new BottomSheetDaysPicker_MembersInjector(eventBusPosterProvider);
  }

  @Override
  public void injectMembers(BottomSheetDaysPicker instance) {
    injectEventBusPoster(instance, eventBusPosterProvider.get());
  }

  /**
   * Assigning the field directly requires eventBusPoster to be non-private in the picker. A null
   * argument is stored without complaint.
   */
  public static void injectEventBusPoster(BottomSheetDaysPicker instance,
      EventBusPoster eventBusPoster) {
    instance.eventBusPoster = eventBusPoster;
  }
}
